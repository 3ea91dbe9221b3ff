package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysVersionImpl from every get, because it is created once per provider and
 * wrapped by Suppliers.ofInstance; INSTANCE is the shared public provider.
 */
public final class SurveysVersionProvider implements Supplier<SurveysVersion> {

  public static final SurveysVersionProvider INSTANCE = new SurveysVersionProvider();

  private final Supplier<SurveysVersion> delegate;

  public SurveysVersionProvider() {
    this.delegate = Suppliers.ofInstance(new SurveysVersionImpl());
  }

  @Override
  public SurveysVersion get() {
    return (SurveysVersion) delegate.get();
  }
}
