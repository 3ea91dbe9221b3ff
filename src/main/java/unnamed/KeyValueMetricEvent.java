package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent for a key and value (kind 3). Which
 * logger call it makes is not in the tree, so nothing is logged yet.
 */
public final class KeyValueMetricEvent implements ResultCallback2 {
    private final int kind;
    public final String key;
    public final String value;

    public KeyValueMetricEvent(String key, String value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kind 3: never called; nothing registers a logger on AccessibilityMetrics, so countEvent hands it to no logger.
                return;
        }
    }
}
