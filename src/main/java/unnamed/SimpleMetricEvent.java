package unnamed;

/**
 * Metric event without a value that AccessibilityMetrics counts through countEvent (kind 0, after
 * logging the audio source). Which logger call it makes is not in the tree, so nothing is logged
 * yet.
 */
public final class SimpleMetricEvent implements ResultCallback2 {
    private final int kind;

    public SimpleMetricEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kind 0: nothing registers a logger with AccessibilityMetrics, so countEvent never hands it one.
                return;
        }
    }
}
