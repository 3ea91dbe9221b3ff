/*
 * Keeps its instance private, so the shared SurveyRatingImpl is used only by the static
 * isSurveyRatingEnabled. That method calls get() each time and forwards the Context.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyRating} flag values. */
public final class SurveyRatingFlags implements Supplier {
  private static final SurveyRatingFlags instance = new SurveyRatingFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyRatingImpl());

  @Override
  public final SurveyRating get() {
    return (SurveyRating) provider.get();
  }

  public static boolean isSurveyRatingEnabled(Context context) {
    return instance.get().isSurveyRatingEnabled(context);
  }
}
