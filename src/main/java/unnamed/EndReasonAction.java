package unnamed;

import org.joda.time.Duration;

/**
 * Logging action queued on the session logger. Kind 1 logs a duration under an index: the end
 * reason of a conversation with the conversation's length.
 */
public final class EndReasonAction implements ResultCallback2 {
    private final int kind;
    public final int index;
    public final Object value;

    public EndReasonAction(int index, Object value, int kind) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            case 1:
                ((ScribeLogger) logger).logDurationForIndex(index, (Duration) value);
                return;
            default:
                return;
        }
    }
}
