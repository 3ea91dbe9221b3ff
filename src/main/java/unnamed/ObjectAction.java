/*
 * Applies one object to a target logger as a single call, choosing the call by a numeric kind.
 * Kinds 0 to 3 expect a FeedbackLogger target. Kinds 4 to 19 expect a ScribeLogger target. Any
 * other kind logs the value as a locale string. Several kinds read counters or durations from an
 * AsrEventLogger held in value. Where the ScribeLogger method takes a Joda-Time duration,
 * java.time durations are converted through their millisecond count.
 */
package unnamed;

import java.time.Duration;

public final class ObjectAction implements ResultCallback2 {
    private final int kind;

    /**
     * Its runtime type must match the kind. For example, a String is needed for kinds 0, 1, 3, 4,
     * 13, 14 and 19, and for the default. A mismatch throws ClassCastException.
     */
    public final Object value;

    public ObjectAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object target) {
        switch (kind) {
            default: {
                ((ScribeLogger)target).logLocale((String)value);
                break;
            }
            case 19: {
                ((ScribeLogger)target).logName((String)value);
                break;
            }
            case 18: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logSpeechCount(asrEventLogger.fallbackCount);
                break;
            }
            case 17: {
                ((ScribeLogger)target).logStartTime(org.joda.time.Duration.millis(((Duration)value).toMillis()));
                break;
            }
            case 16: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logTimePair(asrEventLogger.speechDuration, org.joda.time.Duration.millis(asrEventLogger.pausedDuration.toMillis()));
                break;
            }
            case 15: {
                ((ScribeLogger)target).logStartTimeOnly((org.joda.time.Duration)value);
                break;
            }
            case 14: {
                ((ScribeLogger)target).logDeviceName((String)value);
                break;
            }
            case 13: {
                ((ScribeLogger)target).logSessionTag((String)value);
                break;
            }
            case 12: {
                ((ScribeLogger)target).logDurationOnly((org.joda.time.Duration)value);
                break;
            }
            case 11: {
                ((ScribeLogger)target).logSurveyOrigin((ActionKind)value);
                break;
            }
            case 10: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logIntPair(asrEventLogger.retryCount, asrEventLogger.timeoutCount);
                break;
            }
            case 9: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logCountValue(asrEventLogger.resultCount);
                break;
            }
            case 8: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logElapsedSeconds(org.joda.time.Duration.millis(asrEventLogger.totalDuration.toMillis()));
                break;
            }
            case 7: {
                AsrEventLogger asrEventLogger = (AsrEventLogger)value;
                ((ScribeLogger)target).logTripleValues(asrEventLogger.pendingState, asrEventLogger.errorCount, asrEventLogger.sessionCount);
                break;
            }
            case 6: {
                ((ScribeLogger)target).logSettings((LoggedSettings)value);
                break;
            }
            case 5: {
                ((ScribeLogger)target).logDurationTag(org.joda.time.Duration.millis(((Duration)value).toMillis()));
                break;
            }
            case 4: {
                ((ScribeLogger)target).logMessage((String)value);
                break;
            }
            case 3: {
                ((FeedbackLogger)target).logOptionalString((String)value);
                break;
            }
            case 2: {
                ((FeedbackLogger)target).logDuration((Duration)value);
                break;
            }
            case 1: {
                ((FeedbackLogger)target).setServiceUsage((String)value);
                break;
            }
            case 0: {
                ((FeedbackLogger)target).logString((String)value);
                break;
            }
        }
    }

}
