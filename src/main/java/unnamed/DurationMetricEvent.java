package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent; the kind picks what is logged.
 * Which logger call each kind makes is not in the tree, so nothing is logged yet.
 */
public final class DurationMetricEvent implements ResultCallback2 {
    private final int kind;
    public final Object value;

    public DurationMetricEvent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kind 1: nothing registers a logger with AccessibilityMetrics, so none is called.
                return;
        }
    }
}
