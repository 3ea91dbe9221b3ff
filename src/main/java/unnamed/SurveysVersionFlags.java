/*
 * Supplies the one SurveysVersionConfigImpl held by the static instance. get() casts the raw
 * supplier's result and returns the same object each time.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveysVersionConfig} flag values. */
public final class SurveysVersionFlags implements Supplier {
  public static final SurveysVersionFlags instance = new SurveysVersionFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveysVersionConfigImpl());

  @Override
  public final SurveysVersionConfig get() {
    return (SurveysVersionConfig) provider.get();
  }
}
