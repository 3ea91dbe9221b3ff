/*
 * Supplies the single SurveyCompletionImpl held by the static instance. get() casts the raw
 * supplier's result and returns the same object on every call.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyCompletion} flag values. */
public final class SurveyCompletionFlags implements Supplier {
  public static final SurveyCompletionFlags instance = new SurveyCompletionFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyCompletionImpl());

  @Override
  public final SurveyCompletion get() {
    return (SurveyCompletion) provider.get();
  }
}
