package unnamed;

import android.animation.ValueAnimator;

/**
 * FastScroller's show/hide animation listener (kind 1). Its body is not in the tree.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    public final Object owner;

    public AnimationUpdateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            default:
                // Kind 1: its only caller, FastScroller, is kept out of the build.
                return;
        }
    }
}
