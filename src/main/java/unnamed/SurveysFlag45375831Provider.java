package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysFlag45375831Impl from every get, because it is created once per provider
 * and wrapped by Suppliers.ofInstance; INSTANCE is the shared public provider.
 */
public final class SurveysFlag45375831Provider implements Supplier<SurveysFlag45375831> {

  public static final SurveysFlag45375831Provider INSTANCE = new SurveysFlag45375831Provider();

  private final Supplier<SurveysFlag45375831> delegate;

  public SurveysFlag45375831Provider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlag45375831Impl());
  }

  @Override
  public SurveysFlag45375831 get() {
    return (SurveysFlag45375831) delegate.get();
  }
}
