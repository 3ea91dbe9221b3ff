package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent for a search option and its value
 * (kind 2). Which logger call it makes is not in the tree, so nothing is logged yet.
 */
public final class IntPairMetricEvent implements ResultCallback2 {
    private final int kind;
    public final int first;
    public final int second;

    public IntPairMetricEvent(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kind 2: never called; nothing registers a logger on AccessibilityMetrics, so countEvent hands it to no logger.
                return;
        }
    }
}
