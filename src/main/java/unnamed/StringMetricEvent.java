package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent; the kind picks what is logged.
 * Which logger call each kind makes is not in the tree, so nothing is logged yet.
 */
public final class StringMetricEvent implements ResultCallback2 {
    private final int kind;
    public final String value;

    public StringMetricEvent(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kinds 14 and 15: never run; nothing calls AccessibilityMetrics.recordStringMetric or logStringEvent, and no logger is registered with it.
                return;
        }
    }
}
