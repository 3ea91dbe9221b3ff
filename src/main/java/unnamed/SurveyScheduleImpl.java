package unnamed;

import android.content.Context;

/**
 * The SurveySchedule flag values. Nothing in the tree names these flags or their defaults, so
 * both read as off (no schedule, no override).
 */
public final class SurveyScheduleImpl implements SurveySchedule {

  @Override
  public boolean isSurveyScheduleEnabled(Context context) {
    // Nothing in the build reads SurveyScheduleFlags, so no survey is scheduled.
    return false;
  }

  @Override
  public boolean isSurveyScheduleOverrideEnabled(Context context) {
    // Nothing in the build reads SurveyScheduleFlags, so nothing overrides a schedule.
    return false;
  }
}
