package unnamed;

import android.content.Context;

/** The {@link SurveyTiming} flags, read from the app's flag store; both are off unless configured. */
public final class SurveyTimingImpl implements SurveyTiming {
  private static final FlagGroup flags = new FlagGroup(ScribeFlagStore.flagFactory, 2);

  @Override
  public final boolean isSurveyTimingEnabled(Context context) {
    return (Boolean) flags.booleanFlag(0, "SurveyTiming__enable_survey_timing", false).get(context);
  }

  @Override
  public final boolean isSurveyTimingRandomizedEnabled(Context context) {
    return (Boolean)
        flags.booleanFlag(1, "SurveyTiming__enable_survey_timing_randomized", false).get(context);
  }
}
