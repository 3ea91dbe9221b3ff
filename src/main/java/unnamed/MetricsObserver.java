package unnamed;

import androidx.lifecycle.Observer;

/**
 * AccessibilityMetrics' start (kind 0) and stop (kind 2) observers. Nothing registers them in the
 * tree and their bodies are not in it.
 */
public final class MetricsObserver implements Observer {
    private final int kind;
    public final AccessibilityMetrics owner;

    public MetricsObserver(AccessibilityMetrics owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                // Kinds 0 and 2: never called; nothing observes AccessibilityMetrics' startObserver or stopObserver.
                return;
        }
    }
}
