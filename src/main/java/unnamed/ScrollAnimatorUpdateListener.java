package unnamed;

import android.animation.ValueAnimator;

/**
 * ScrollTextFlowTextView's scroll animation listener (kind 18). Its body is not in the tree.
 */
public final class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    public final Object owner;

    public ScrollAnimatorUpdateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            default:
                // Kind 18: its only maker, ScrollTextFlowTextView, is kept out of the build.
                return;
        }
    }
}
