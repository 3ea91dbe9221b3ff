package unnamed;

import org.joda.time.Duration;

/**
 * Interface to centralize app logging to Scribe.
 */
public interface ScribeLogger {

  void logCheckerErrorCorrected();

  void logModelDownloadError(String modelName, LanguagePackDownloadError error);

  void logSessionTag(String tag);

  void logTimeRange(long elapsedAt, long durationInterval);

  void logSurveyOrigin(ActionKind origin);

  void logCountValue(int count);

  void logStart();

  void logStartTime(Duration startTime);

  void logEndTime(Duration endTime);

  void logLongFlag(long code, boolean quicknotesModeEnabled);

  void logElapsedSeconds(Duration elapsedTime);

  void logStop();

  void setRecordingEnabled(boolean recordingEnabled);

  void setHoldButtonEnabled(boolean holdButtonEnabled);

  void logDeviceName(String deviceName);

  void setSoundLabelsEnabled(boolean soundLabelsEnabled);

  void setVibrationEnabled(boolean vibrationEnabled);

  void setUserProperty(String key, String value);

  void logScreenLayout(int screenLayout);

  void logPairCount(String name, int value1, int value2);

  void logDualScreenEnabled(int from);

  void logDisplayOrientation(int orientation);

  void logCoverScreenState(int coverScreenState);

  void logDurationForIndex(int index, Duration duration);

  void logNamedIndex(int index, String name);

  void logAppIndex(int index);

  void logEvent(String domain, String eventName);

  void logSessionSummary(Duration sessionId, int label, int totalSessions, int totalDuration, Duration startTime, Duration endTime);

  void logFeatureFlag(String flagName, boolean isEnabled, int onOrOff);

  void logFeatureState(String featureName, boolean isEnabled, int enabledOrDisabled);

  void logRetryCount(int attemptCount);

  void logScoreRatio(float score, int numerator, int denominator);

  void logErrorCode(int code);

  void logTimedEvent(Duration timestamp, int a, int b, int c, String tag);

  void logPreference(int preference);

  void logIndexedValue(int index, float value);

  void logRateAndCount(float rate, int count);

  void logSpeechMode(int speechMode);

  void logUnsupportedAction();

  void logTripleTimes(Duration time1, Duration time2, Duration time3);

  void logPairValues(int first, int second);

  void logFloatPair(float first, float second);

  void logLanguageCount(int languageCount);

  void logLocale(String locale);

  void logTimePair(Duration startTime, Duration endTime);

  void logStartTimeOnly(Duration startTime);

  void logDurationOnly(Duration duration);

  /** Logs the total speech time of a conversation; the loggers here record nothing for it. */
  default void logDurationTag(Duration duration) {}

  void logTripleValues(int first, int second, int third);

  void logIntPair(int first, int second);

  void logBooleanState(boolean state);

  void logTimestamp(Duration timestamp);

  void setDarkMode(boolean darkModeEnabled);

  void logSpeechCount(int speechCount);

  void logFourStrings(String first, String second, String third, String fourth);

  void logSelection(int selection);

  void logPageIndex(int pageIndex);

  void setAutoStart(boolean autoStart);

  void logMessage(String message);

  void logSettingsFlags(boolean showIconInAppList, String part1, String part2, String part3, String part4);

  void logScale(float scale);

  void logVersion(int version);

  void logName(String name);

  void setOffline(boolean isOffline);

  void setMuted(boolean isMuted);

  void logSettings(LoggedSettings settings);

  // The events below have no implementation in the tree; loggers that don't record them do nothing.

  /** Logs an error of the indexed kind with its description ("Type: message"). */
  default void logErrorForIndex(int index, String error) {}

  default void logStarted() {}

  default void logStopped() {}

  default void logCancelled() {}

  /** Three durations of a session, as AsrEventLogger keeps them (ConfigAction). */
  default void logDurations(Duration first, Duration second, Duration third) {}

  // The on/off states FlagAction kinds 1 to 8 report (sound events, multi-window, noise
  // suppression, type-back default, speech present, metered downloads). Which logger event each
  // one is is not in the tree, so by default a logger records none of them.

  default void logEnabledState(boolean value) {}

  default void logActiveState(boolean value) {}

  default void logVisibleState(boolean value) {}

  default void logAvailableState(boolean value) {}

  default void logToggleState(boolean value) {}

  default void logSwitchState(boolean value) {}

  default void logOptionState(boolean value) {}

  default void logFlagState(boolean value) {}

  /**
   * A pair of strings MultiAction (kind 2) logs. Which record the loggers make of it is not shown
   * in the tree, so by default none.
   */
  default void logStringPair(String first, String second) {}
}
