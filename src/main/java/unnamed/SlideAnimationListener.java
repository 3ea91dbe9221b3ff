package unnamed;

import android.view.View;
import android.view.animation.Animation;
import com.google.audio.hearing.visualization.accessibility.scribe.SwipeToSeeViewController;

/**
 * End of SwipeToSeeViewController's slide-out animation (kind 0): the hint is hidden and a new
 * slide-out may start (as HideOnAnimationEnd mode 0 does for ScrollTextFlowAnimator).
 */
public final class SlideAnimationListener implements Animation.AnimationListener {
    private final int kind;
    public final Object owner;

    public SlideAnimationListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // slideOut has already marked the slide as running before it starts the animation.
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // The slide-out animation is not set to repeat.
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                {
                    SwipeToSeeViewController controller = (SwipeToSeeViewController) owner;
                    controller.view.setVisibility(View.GONE);
                    controller.animating.set(false);
                    return;
                }
            default:
                return;
        }
    }
}
