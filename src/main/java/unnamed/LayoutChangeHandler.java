package unnamed;

import android.view.View;

/**
 * Layout-change listeners of ScribeOverlayView (kind 5) and SignboardController (kind 7). Their
 * bodies are not in the tree.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    private final int kind;
    public final Object owner;

    public LayoutChangeHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public LayoutChangeHandler(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            default:
                return;
        }
    }
}
