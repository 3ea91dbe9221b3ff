/*
 * Exposes both SurveyFeatures checks as static methods over a private shared instance. Each call
 * gets the same SurveyFeaturesImpl from the ofInstance supplier, casts it to SurveyFeatures and
 * passes the Context straight through. Neither static method calls the other.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyFeatures} flag values. */
public final class SurveyFeatureFlags implements Supplier {
  private static final SurveyFeatureFlags instance = new SurveyFeatureFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyFeaturesImpl());

  @Override
  public final SurveyFeatures get() {
    return (SurveyFeatures) provider.get();
  }

  public static boolean isSurveyFeatureEnabled(Context context) {
    return instance.get().isSurveyFeatureEnabled(context);
  }

  public static boolean isSurveyFeatureFallbackEnabled(Context context) {
    return instance.get().isSurveyFeatureFallbackEnabled(context);
  }
}
