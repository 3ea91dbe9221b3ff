package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * ScribeOverlayView's touch-exploration listener (kind 0). Its body is not in the tree.
 */
public final class TouchExplorationHandler implements AccessibilityManager.TouchExplorationStateChangeListener {
    private final int kind;
    public final Object owner;

    public TouchExplorationHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (kind) {
            default:
                // Kind 0: never called; ScribeOverlayView never adds it to the AccessibilityManager.
                return;
        }
    }
}
