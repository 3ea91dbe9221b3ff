/*
 * Holds a start and an end long and forwards them unchanged to the ScribeLogger's logTimeRange
 * when invoked.
 */
package unnamed;

public final class LongRangeAction implements ResultCallback2 {
    public final long end;
    public final long start;

    public LongRangeAction(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logTimeRange(this.start, this.end);
    }
}
