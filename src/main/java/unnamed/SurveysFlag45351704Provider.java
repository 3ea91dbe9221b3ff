package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysFlag45351704Impl from every get, because it is created once per provider
 * and wrapped by Suppliers.ofInstance; INSTANCE is the shared public provider.
 */
public final class SurveysFlag45351704Provider implements Supplier<SurveysFlag45351704> {

  public static final SurveysFlag45351704Provider INSTANCE = new SurveysFlag45351704Provider();

  private final Supplier<SurveysFlag45351704> delegate;

  public SurveysFlag45351704Provider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlag45351704Impl());
  }

  @Override
  public SurveysFlag45351704 get() {
    return (SurveysFlag45351704) delegate.get();
  }
}
