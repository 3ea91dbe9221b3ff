package unnamed;

/**
 * AccessibilityMetrics' language listener (kind 1). The LanguageListener type and the body are not
 * in the tree.
 */
public final class MetricsLanguageListener implements LanguageListener {
    private final int kind;
    public final AccessibilityMetrics owner;

    public MetricsLanguageListener(AccessibilityMetrics owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
