/*
 * Keeps its instance private, so the shared SurveyEnabledImpl is used only by the static
 * isSurveyEnabled. That method fetches the impl with get() on each call and forwards the Context.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyEnabled} flag values. */
public final class SurveyEnabledFlags implements Supplier {
  private static final SurveyEnabledFlags instance = new SurveyEnabledFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyEnabledImpl());

  @Override
  public final SurveyEnabled get() {
    return (SurveyEnabled) provider.get();
  }

  public static boolean isSurveyEnabled(Context context) {
    return instance.get().isSurveyEnabled(context);
  }
}
