package unnamed;

import android.content.Context;

/** Flags for enabling survey notification. */
public interface SurveyNotification {
  boolean isSurveyNotificationEnabled(Context context);

  /**
   * The silent setting is read as its own flag, separate from enabled.
   */
  boolean isSurveyNotificationSilentEnabled(Context context);
}
