/*
 * Implements ScribeLogger as a local logger: five methods write info-level messages through one
 * shared Flogger logger, and the rest record nothing. Each logging call injects a fixed log site,
 * made of a class path, method name, line number and file name, so output is attributed to that
 * site rather than to this class. No state is kept between calls, so they may come in any order.
 */
package unnamed;

import org.joda.time.Duration;
import com.google.common.flogger.GoogleLogger;

public final class ScribeLocalLogger implements ScribeLogger {
	/**
	 * Created with forInjectedClassName, so the logger's class comes from the string given here
	 * rather than from a stack lookup; every method shares this one instance.
	 */
	private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem");

	@Override
	public final void logCheckerErrorCorrected() {
		((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logSodaAvailabilityCheckerErrorCorrected", 335, "LocalLoggerSystem.java")).log("SpeechRecognizer is recreated and the error is corrected");
	}

	@Override
	public final void logModelDownloadError(String language, LanguagePackDownloadError error) {
		((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logSodaModelDownloadError", 329, "LocalLoggerSystem.java")).log("SODA language pack download error: %s, language: %s", error.name(), language);
	}

	/**
	 * This empty override, like the others here without a LOGGER call, meets the interface and
	 * records nothing.
	 */
	@Override
	public final void logSessionTag(String tag) {
	}

	@Override
	public final void logTimeRange(long start, long end) {
	}

	@Override
	public final void logSurveyOrigin(ActionKind origin) {
		// Calling name() means a null origin throws NullPointerException.
		origin.name();
	}

	@Override
	public final void logCountValue(int count) {
	}

	@Override
	public final void logStart() {
	}

	@Override
	public final void logStartTime(Duration startTime) {
		// getMillis dereferences the argument, so here and in the other methods reading a Duration
		// a null one throws NullPointerException.
		long t = startTime.getMillis();
	}

	@Override
	public final void logEndTime(Duration endTime) {
		long t = endTime.getMillis();
	}

	@Override
	public final void logLongFlag(long value, boolean flag) {
	}

	@Override
	public final void logElapsedSeconds(Duration elapsed) {
		long seconds = elapsed.getMillis() / 1000;
	}

	@Override
	public final void logStop() {
	}

	@Override
	public final void setRecordingEnabled(boolean enabled) {
	}

	@Override
	public final void setHoldButtonEnabled(boolean enabled) {
	}

	@Override
	public final void logDeviceName(String name) {
	}

	@Override
	public final void setSoundLabelsEnabled(boolean enabled) {
	}

	@Override
	public final void setVibrationEnabled(boolean enabled) {
	}

	@Override
	public final void setUserProperty(String key, String value) {
		((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "setUserProperty", 13, "LocalLoggerSystem.java")).log("Set user property: %s=%s", key, value);
	}

	@Override
	public final void logScreenLayout(int layout) {
	}

	@Override
	public final void logPairCount(String name, int first, int second) {
	}

	@Override
	public final void logDualScreenEnabled(int source) {
		((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logDualScreenEnableFrom", 297, "LocalLoggerSystem.java")).log("Dual Screen is enabled from: %s", AppUtils.getCacheEvictionName(source));
	}

	@Override
	public final void logDisplayOrientation(int orientation) {
	}

	@Override
	public final void logCoverScreenState(int state) {
	}

	@Override
	public final void logDurationForIndex(int index, Duration duration) {
		long t = duration.getMillis();
	}

	@Override
	public final void logNamedIndex(int index, String name) {
	}

	@Override
	public final void logAppIndex(int index) {
	}

	@Override
	public final void logEvent(String name, String value) {
	}

	@Override
	public final void logSessionSummary(Duration start, int count, int successes, int failures, Duration total, Duration elapsed) {
		long t = start.getMillis();
		long t1 = total.getMillis();
		long t2 = elapsed.getMillis();
	}

	@Override
	public final void logFeatureFlag(String name, boolean enabled, int source) {
	}

	@Override
	public final void logFeatureState(String name, boolean enabled, int source) {
	}

	@Override
	public final void logRetryCount(int count) {
	}

	@Override
	public final void logScoreRatio(float ratio, int numerator, int denominator) {
	}

	@Override
	public final void logErrorCode(int code) {
	}

	@Override
	public final void logTimedEvent(Duration start, int first, int second, int third, String name) {
		long seconds = start.getMillis() / 1000;
	}

	@Override
	public final void logPreference(int preference) {
	}

	@Override
	public final void logIndexedValue(int index, float value) {
	}

	@Override
	public final void logRateAndCount(float rate, int count) {
	}

	@Override
	public final void logSpeechMode(int mode) {
	}

	@Override
	public final void logUnsupportedAction() {
	}

	@Override
	public final void logTripleTimes(Duration first, Duration second, Duration third) {
		long t = first.getMillis();
		long t1 = second.getMillis();
		long t2 = third.getMillis();
	}

	@Override
	public final void logPairValues(int first, int second) {
	}

	@Override
	public final void logFloatPair(float first, float second) {
	}

	@Override
	public final void logLanguageCount(int count) {
	}

	@Override
	public final void logLocale(String locale) {
	}

	@Override
	public final void logTimePair(Duration start, Duration end) {
		long t = start.getMillis();
		long t1 = end.getMillis();
	}

	@Override
	public final void logStartTimeOnly(Duration startTime) {
		long t = startTime.getMillis();
	}

	@Override
	public final void logDurationOnly(Duration duration) {
		long t = duration.getMillis();
	}

	@Override
	public final void logTripleValues(int first, int second, int third) {
	}

	@Override
	public final void logIntPair(int first, int second) {
	}

	@Override
	public final void logBooleanState(boolean state) {
	}

	@Override
	public final void logTimestamp(Duration timestamp) {
		long t = timestamp.getMillis();
	}

	@Override
	public final void setDarkMode(boolean enabled) {
	}

	@Override
	public final void logSpeechCount(int count) {
	}

	@Override
	public final void logFourStrings(String first, String second, String third, String fourth) {
	}

	@Override
	public final void logSelection(int selection) {
	}

	@Override
	public final void logPageIndex(int index) {
	}

	@Override
	public final void setAutoStart(boolean enabled) {
	}

	@Override
	public final void logMessage(String message) {
	}

	@Override
	public final void logSettingsFlags(boolean flag1, String part1, String part2, String part3, String part4) {
	}

	@Override
	public final void logScale(float scale) {
	}

	@Override
	public final void logVersion(int version) {
	}

	@Override
	public final void logName(String name) {
	}

	@Override
	public final void setOffline(boolean offline) {
	}

	@Override
	public final void setMuted(boolean muted) {
	}

	@Override
	public final void logSettings(LoggedSettings settings) {
		GoogleLogger logger = LOGGER;
		((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logSettingsValue", 340, "LocalLoggerSystem.java")).log("Show icon in app list: %b, sound labels: %b, hold button: %b", settings.settingA, settings.settingB, settings.settingC);
		((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logSettingsValue", 345, "LocalLoggerSystem.java")).log("Transcription history: %b, vibrates when speech resumes: %b, offline transcription: %b, hide profanity: %b", settings.settingD, settings.settingE, settings.settingF, settings.settingG);
		((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/LocalLoggerSystem", "logSettingsValue", 352, "LocalLoggerSystem.java")).log("Custom words: %d, custom names: %d", settings.biasCountOne, settings.biasCountTwo);
	}
}
