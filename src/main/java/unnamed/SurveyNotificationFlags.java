/*
 * Routes both notification checks through static methods over a private shared instance. Each one
 * calls get(), which returns the single SurveyNotificationImpl kept by the ofInstance supplier,
 * then hands the Context on.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyNotification} flag values. */
public final class SurveyNotificationFlags implements Supplier {
  private static final SurveyNotificationFlags instance = new SurveyNotificationFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new SurveyNotificationImpl());

  @Override
  public final SurveyNotification get() {
    return (SurveyNotification) provider.get();
  }

  public static boolean isSurveyNotificationEnabled(Context context) {
    return instance.get().isSurveyNotificationEnabled(context);
  }

  /**
   * The silent check is a separate call on the impl; it does not consult
   * isSurveyNotificationEnabled here.
   */
  public static boolean isSurveyNotificationSilentEnabled(Context context) {
    return instance.get().isSurveyNotificationSilentEnabled(context);
  }
}
