package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides its target when an animation ends. mode decides what type target holds.
 */
final class HideOnAnimationEnd implements Animation.AnimationListener {
    private final int mode;
    final Object target;

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch(this.mode) {
            // Mode 0: target is a ScrollTextFlowAnimator. Clearing animating lets animateOut run
            // again.
            // ScrollTextFlowAnimator is an older build's, kept out of the build: nothing constructs it.
            /*
            case 0: {
                ((ScrollTextFlowAnimator) (this.target)).view.setVisibility(View.GONE);
                ((ScrollTextFlowAnimator) (this.target)).animating.set(false);
                return;
            }
            */
            // Any other mode: target must itself be a View.
            default: {
                ((View)(this.target)).setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    public HideOnAnimationEnd(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
