/*
 * Collects three java.time durations and three ints and reports them together through the
 * ScribeLogger's logSessionSummary.
 */
package unnamed;

import java.time.Duration;

public final class ScheduleAction implements ResultCallback2 {
    public final Duration delay;
    public final int height;
    public final int mode;
    public final Duration start;
    public final Duration timeout;
    public final int width;

    public ScheduleAction(Duration start, int mode, int width, int height, Duration delay, Duration timeout) {
        this.start = start;
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.delay = delay;
        this.timeout = timeout;
    }

    /**
     * Each java.time Duration becomes a Joda Duration through its whole milliseconds, so
     * sub-millisecond parts are dropped and 1.5 ms becomes 1 ms. A null duration field throws
     * NullPointerException here.
     */
    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logSessionSummary(new org.joda.time.Duration(this.start.toMillis()), this.mode, this.width, this.height, new org.joda.time.Duration(this.delay.toMillis()), new org.joda.time.Duration(this.timeout.toMillis()));
    }
}
