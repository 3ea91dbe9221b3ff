/*
 * Logs a value against an index, either as a duration or as an error description, depending on
 * kind.
 */
package unnamed;

import org.joda.time.Duration;

public final class ErrorAction implements ResultCallback2 {
    private final int kind;
    public final int index;
    public final Object value;

    public ErrorAction(int index, Object value, int kind) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        // A nonzero kind expects the value to be a Joda Duration, or the cast throws
        // ClassCastException.
        if (kind != 0) {
            ((ScribeLogger) logger).logDurationForIndex(this.index, (Duration) this.value);
            return;
        }
        // value holds a Throwable here; report its type and message
        Object value = this.value;
        String simpleName = value.getClass().getSimpleName();
        String message = ((Throwable) value).getMessage();
        // A null message leaves no suffix. An IllegalStateException with message boom logs
        // "IllegalStateException: boom", and one without a message logs just
        // "IllegalStateException".
        String suffix = message != null ? ": ".concat(message) : "";
        ((ScribeLogger) logger).logErrorForIndex(this.index, String.valueOf(simpleName).concat(suffix));
    }
}
