package unnamed;

import android.content.Context;

/** Flags for enabling survey schedule. */
public interface SurveySchedule {
  boolean isSurveyScheduleEnabled(Context context);

  /**
   * The override is read as its own flag, separate from the schedule flag.
   */
  boolean isSurveyScheduleOverrideEnabled(Context context);
}
