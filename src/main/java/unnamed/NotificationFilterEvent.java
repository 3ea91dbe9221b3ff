/*
 * Captures a sound name, policy label and alert filter list, then passes them unchanged to
 * FeedbackLogger.logNotificationFilters when onResult runs.
 */
package unnamed;

import java.util.List;
import com.google.common.flogger.GoogleLogger;

public final class NotificationFilterEvent implements ListenerCallback {

  public final String soundName;
  public final String label;
  public final List filters;

  public NotificationFilterEvent(String soundName, String label, List filters) {
    this.soundName = soundName;
    this.label = label;
    this.filters = filters;
  }

  @Override
  public final void onResult(Object obj) {
    // The argument must be a FeedbackLogger, or the cast throws ClassCastException.
    FeedbackLogger feedbackLogger = (FeedbackLogger) obj;
    GoogleLogger logger = UsageTracker.LOG_TAG;
    feedbackLogger.logNotificationFilters(soundName, label, filters);
  }
}
