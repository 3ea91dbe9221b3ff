/*
 * Turns one int and a numeric kind into a single logging call on a target passed in later. Kinds 0
 * to 5 expect a FeedbackLogger target. Kinds 6 to 18 expect a ScribeLogger target. Any other kind,
 * including negatives, falls to logNamedIndex. The kind is fixed when the object is built, so one
 * class stands in for many small callbacks.
 */
package unnamed;

public final class IntAction implements ResultCallback2 {
    /**
     * Selects the logger method; it is never read outside onResult.
     */
    private final int kind;

    public final int value;

    /**
     * The value comes first and the kind second, so new IntAction(3, 17) logs a language count of
     * 3.
     */
    public IntAction(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The target is cast to the logger type its kind expects, so a target of the other type throws
     * ClassCastException. For example, kind 0 with a ScribeLogger target fails.
     */
    @Override
    public final void onResult(Object target) {
        switch (kind) {
            default: {
                ((ScribeLogger)target).logNamedIndex(value, "NA");
                break;
            }
            case 18: {
                ((ScribeLogger)target).logCoverScreenState(value);
                break;
            }
            case 17: {
                ((ScribeLogger)target).logLanguageCount(value);
                break;
            }
            case 16: {
                ((ScribeLogger)target).logScreenLayout(value);
                break;
            }
            case 15: {
                ((ScribeLogger)target).logRetryCount(value);
                break;
            }
            case 14: {
                ((ScribeLogger)target).logDisplayOrientation(value);
                break;
            }
            case 13: {
                ((ScribeLogger)target).logAppIndex(value);
                break;
            }
            case 12: {
                ((ScribeLogger)target).logPageIndex(value);
                break;
            }
            case 11: {
                ((ScribeLogger)target).logSelection(value);
                break;
            }
            case 10: {
                ((ScribeLogger)target).logErrorCode(value);
                break;
            }
            case 9: {
                ((ScribeLogger)target).logDualScreenEnabled(value);
                break;
            }
            case 8: {
                ((ScribeLogger)target).logPreference(value);
                break;
            }
            case 7: {
                ((ScribeLogger)target).logVersion(value);
                break;
            }
            case 6: {
                ((ScribeLogger)target).logSpeechMode(value);
                break;
            }
            case 5: {
                ((FeedbackLogger)target).logActivation(value);
                break;
            }
            case 4: {
                ((FeedbackLogger)target).logStateSetting(value);
                break;
            }
            case 3: {
                ((FeedbackLogger)target).logStateChange(value);
                break;
            }
            case 2: {
                ((FeedbackLogger)target).logSoundType(value);
                break;
            }
            case 1: {
                ((FeedbackLogger)target).logCharacter(value);
                break;
            }
            case 0: {
                ((FeedbackLogger)target).logUiEvent(value);
                break;
            }
        }
    }
}
