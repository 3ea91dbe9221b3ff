package unnamed;

import android.content.Context;

/**
 * The SurveySchedule flag values. Nothing in the tree names these flags or their defaults, so
 * both read as off (no schedule, no override).
 */
public final class SurveyScheduleImpl implements SurveySchedule {

  @Override
  public boolean isSurveyScheduleEnabled(Context context) {
    return false;
  }

  @Override
  public boolean isSurveyScheduleOverrideEnabled(Context context) {
    return false;
  }
}
