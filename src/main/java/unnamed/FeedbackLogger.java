/*
 * Sink interface that every logging event writes into. FirebaseEventLogger implements each method.
 * Event objects such as DndStateEvent and NotificationFilterEvent hold their arguments and call
 * one of these methods from onResult. logEvent is the only method with a default body.
 */
package unnamed;

import java.time.Duration;

import java.util.List;

public interface FeedbackLogger {

  void logActivation(int entryPoint);

  void logCharacter(int triggerEntryPoint);

  void logDndState(boolean dndOn, boolean whitelisted);

  void logDuration(Duration duration);

  void logIntPair(int index, int value);

  /**
   * The filters list is raw; FirebaseEventLogger iterates it as AlertType values.
   */
  void logNotificationFilters(String sound, String policyLabel, List filters);

  void logOptionalString(String optionalString);

  void logSoundDuration(String sound, Duration duration);

  void logSoundPreference(String sound, boolean isNotificationEnabled);

  void logSoundToggle(String sound, boolean isEnabled);

  void logSoundType(int soundType);

  void logStateChange(int state);

  void logStateSetting(int state);

  void logString(String info);

  void logUiEvent(int eventId);

  void setServiceUsage(String eventTag);

  /** Logs a feedback event; loggers that don't record it do nothing. */
  default void logEvent(FeedbackEvents event) {}
}
