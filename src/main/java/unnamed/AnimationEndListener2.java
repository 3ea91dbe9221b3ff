/*
 * Ends a banner slide-out: when the animation finishes, the banner's view is hidden and its busy
 * flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

final class AnimationEndListener2 implements Animation.AnimationListener {
    final SlideOutBanner owner;

    public AnimationEndListener2(SlideOutBanner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SlideOutBanner banner = this.owner;
        // 8 is View.GONE; clearing animating afterwards lets SlideOutBanner.slideOut start another
        // slide.
        banner.view.setVisibility(8);
        banner.animating.set(false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
