package unnamed;

import android.view.View;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * The animated property of BannerHeightAnimator's spring: the content view's height. Each frame's
 * value goes to the animator's applyHeight, which also derives the other visuals from it.
 */
public final class HeightAnimationListener extends FloatPropertyCompat<View> {
  private final BannerHeightAnimator animator;

  public HeightAnimationListener(BannerHeightAnimator animator) {
    super("height");
    this.animator = animator;
  }

  @Override
  public float getValue(View view) {
    return view.getLayoutParams() != null ? view.getLayoutParams().height : view.getHeight();
  }

  @Override
  public void setValue(View view, float value) {
    animator.applyHeight((int) value);
  }
}
