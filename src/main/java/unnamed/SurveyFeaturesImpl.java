package unnamed;

import android.content.Context;

/** The {@link SurveyFeatures} flags, read from the app's flag store; both are off unless configured. */
public final class SurveyFeaturesImpl implements SurveyFeatures {
  private static final FlagGroup flags = new FlagGroup(ScribeFlagStore.flagFactory, 2);

  @Override
  public final boolean isSurveyFeatureEnabled(Context context) {
    return (Boolean) flags.booleanFlag(0, "SurveyFeatures__enable_survey_feature", false).get(context);
  }

  @Override
  public final boolean isSurveyFeatureFallbackEnabled(Context context) {
    return (Boolean)
        flags.booleanFlag(1, "SurveyFeatures__enable_survey_feature_fallback", false).get(context);
  }
}
