/*
 * Two Context-based boolean checks: the feature itself and its fallback.
 */
package unnamed;

import android.content.Context;

/** Survey feature flags. */
public interface SurveyFeatures {
  boolean isSurveyFeatureEnabled(Context context);

  boolean isSurveyFeatureFallbackEnabled(Context context);
}
