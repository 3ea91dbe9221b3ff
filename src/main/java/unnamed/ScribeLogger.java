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
}
