package unnamed;

import android.view.View;
import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * The end of BannerHeightAnimator's spring: undoes what animateHeight set up for the animation. A
 * collapsed banner ends GONE (8), the margins are restored, the transient state and the hardware
 * layer are dropped, and the caller is told.
 */
public final class BannerSpringEndListener implements DynamicAnimation.OnAnimationEndListener {
  private final BannerHeightAnimator animator;
  private final boolean expand;
  private final OnCompleteCallback onComplete;

  public BannerSpringEndListener(BannerHeightAnimator animator, boolean expand, OnCompleteCallback onComplete) {
    this.animator = animator;
    this.expand = expand;
    this.onComplete = onComplete;
  }

  @Override
  public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
    View content = animator.contentView;
    if (!expand && !canceled) {
      content.setVisibility(8);
    }
    animator.resetMargins();
    content.setHasTransientState(false);
    content.setLayerType(0, null);
    onComplete.onComplete();
  }
}
