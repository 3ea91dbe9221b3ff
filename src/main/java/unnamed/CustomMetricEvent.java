package unnamed;

/**
 * Metric event AccessibilityMetrics counts through countEvent for a named custom event with two
 * values. Which logger call it makes is not in the tree, so nothing is logged yet.
 */
public final class CustomMetricEvent implements ResultCallback2 {
    public final String name;
    public final int first;
    public final int second;

    public CustomMetricEvent(String name, int first, int second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object logger) {
        // Never called: nothing registers a logger with AccessibilityMetrics.
    }
}
