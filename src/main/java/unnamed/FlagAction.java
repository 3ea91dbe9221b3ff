/*
 * Delivers one stored boolean to one of nine ScribeLogger methods, chosen by kind when onResult
 * runs. The fields are final, so an instance always makes the same call each time it runs.
 */
package unnamed;

public final class FlagAction implements ResultCallback2 {
    private final int kind;
    public final boolean value;

    public FlagAction(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        // kind selects which logger method receives the flag
        switch (kind) {
            case 0:
                ((ScribeLogger) logger).setRecordingEnabled(this.value);
                return;
            case 1:
                ((ScribeLogger) logger).logEnabledState(this.value);
                return;
            case 2:
                ((ScribeLogger) logger).logActiveState(this.value);
                return;
            case 3:
                ((ScribeLogger) logger).logVisibleState(this.value);
                return;
            case 4:
                ((ScribeLogger) logger).logAvailableState(this.value);
                return;
            case 5:
                ((ScribeLogger) logger).logToggleState(this.value);
                return;
            case 6:
                ((ScribeLogger) logger).logSwitchState(this.value);
                return;
            case 7:
                ((ScribeLogger) logger).logOptionState(this.value);
                return;
            // Every kind outside 0 to 7, including negative values such as -1 or larger ones such
            // as 8, lands here and logs through logFlagState instead of being rejected.
            default:
                ((ScribeLogger) logger).logFlagState(this.value);
                return;
        }
    }
}
