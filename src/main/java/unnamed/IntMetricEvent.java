package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent; the kind picks what is logged.
 * Which logger call each kind makes is not in the tree, so nothing is logged yet.
 */
public final class IntMetricEvent implements ResultCallback2 {
    private final int kind;
    public final int value;

    public IntMetricEvent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Never called: nothing registers a logger on AccessibilityMetrics, so countEvent hands no kind one.
                return;
        }
    }
}
