/*
 * Captures a java.time Duration, a priority, two ints and a label. When onResult runs, it passes
 * them in that order to the ScribeLogger's logTimedEvent, with the duration first passed through
 * inh.g.
 */
package unnamed;

import java.time.Duration;

public final class DurationStringAction implements ResultCallback2 {
    public final Duration duration;
    public final String label;
    public final int priority;
    public final int x;
    public final int y;

    public DurationStringAction(Duration duration, int priority, int x, int y, String label) {
        this.duration = duration;
        this.priority = priority;
        this.x = x;
        this.y = y;
        this.label = label;
    }

    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logTimedEvent(inh.g(this.duration), this.priority, this.x, this.y, this.label);
    }
}
