package unnamed;

import android.content.Context;

/** The {@link SurveyCaching} flags, read from the app's flag store; both are off unless configured. */
public final class SurveyCachingImpl implements SurveyCaching {
  private static final FlagGroup flags = new FlagGroup(ScribeFlagStore.flagFactory, 2);

  @Override
  public final boolean isSurveyCacheEnabled(Context context) {
    return (Boolean) flags.booleanFlag(0, "SurveyCaching__enable_survey_cache", false).get(context);
  }

  @Override
  public final boolean isSurveyCacheClearEnabled(Context context) {
    return (Boolean) flags.booleanFlag(1, "SurveyCaching__enable_survey_cache_clear", false).get(context);
  }
}
