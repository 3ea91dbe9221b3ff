package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyFeatures} flag values. */
public final class SurveyFeatureFlags implements FlagsSupplier {
  /**
   * The instance is private, so the two static helpers are the only access from outside.
   */
  private static final SurveyFeatureFlags instance = new SurveyFeatureFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyFeaturesImpl());

  @Override
  public final SurveyFeatures get() {
    return (SurveyFeatures) ((InstanceSupplier) provider).instance;
  }

  /**
   * Each call reads the flag again with the given Context.
   */
  public static boolean isSurveyFeatureEnabled(Context context) {
    return instance.get().isSurveyFeatureEnabled(context);
  }

  public static boolean isSurveyFeatureFallbackEnabled(Context context) {
    return instance.get().isSurveyFeatureFallbackEnabled(context);
  }
}
