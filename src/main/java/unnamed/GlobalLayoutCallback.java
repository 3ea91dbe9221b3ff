package unnamed;

import android.view.ViewTreeObserver;

/**
 * Global-layout listeners: kind 7 is MainActivity's, added after a font rescale; kind 12 is a
 * ScrollTextFlowController's, added before a text-size change is re-bound. The work they do after
 * the layout pass is not in the tree.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    public final Object owner;

    public GlobalLayoutCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            default:
                return;
        }
    }
}
