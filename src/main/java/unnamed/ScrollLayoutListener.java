package unnamed;

import android.view.ViewTreeObserver;

/**
 * Global-layout listener of the type-back animation (kind 8). Its body is not in the tree.
 */
public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    public final Object owner;

    public ScrollLayoutListener(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            default:
                // Kind 8: its only maker, TypeBackAnimatorListener, is kept out of the build.
                return;
        }
    }
}
