/*
 * Turns a stored target into one ScribeLogger call when run as a ResultCallback2, and kind decides
 * how the target is read.
 */
package unnamed;

import org.joda.time.Duration;

public final class ConfigAction implements ResultCallback2 {
    private final int kind;
    public final Object target;

    public ConfigAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object logger) {
        // A nonzero kind needs an AsrEventLogger target, whose three durations are passed through
        // inh.g. Kind 0 needs a Joda Duration target instead.
        if (kind != 0) {
            AsrEventLogger owner = (AsrEventLogger) this.target;
            ((ScribeLogger) logger).logDurations(inh.g(owner.firstDuration), inh.g(owner.secondDuration), inh.g(owner.thirdDuration));
            return;
        }
        ((ScribeLogger) logger).logTimestamp((Duration) this.target);
    }
}
