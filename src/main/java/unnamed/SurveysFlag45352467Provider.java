package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysFlag45352467Impl from every get, because it is created once per provider
 * and wrapped by Suppliers.ofInstance; INSTANCE is the shared public provider.
 */
public final class SurveysFlag45352467Provider implements Supplier<SurveysFlag45352467> {

  public static final SurveysFlag45352467Provider INSTANCE = new SurveysFlag45352467Provider();

  private final Supplier<SurveysFlag45352467> delegate;

  public SurveysFlag45352467Provider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlag45352467Impl());
  }

  @Override
  public SurveysFlag45352467 get() {
    return (SurveysFlag45352467) delegate.get();
  }
}
