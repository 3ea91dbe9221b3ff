package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysFlag45381533Impl from every get, because it is created once per provider
 * and wrapped by Suppliers.ofInstance; INSTANCE is the shared public provider.
 */
public final class SurveysFlag45381533Provider implements Supplier<SurveysFlag45381533> {

  public static final SurveysFlag45381533Provider INSTANCE = new SurveysFlag45381533Provider();

  private final Supplier<SurveysFlag45381533> delegate;

  public SurveysFlag45381533Provider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlag45381533Impl());
  }

  @Override
  public SurveysFlag45381533 get() {
    return (SurveysFlag45381533) delegate.get();
  }
}
