package unnamed;

import java.util.ArrayList;

/**
 * The one listener an AnimatedIconDrawable puts on its animation: it passes the animation's start
 * and end on to the drawable's animation callbacks.
 */
public final class AnimatorListenerBridge {
  private final AnimatedIconDrawable drawable;

  public AnimatorListenerBridge(AnimatedIconDrawable drawable) {
    this.drawable = drawable;
  }

  public void onAnimationStart(BaseAnimator animation) {
    ArrayList callbacks = drawable.animationCallbacks;
    if (callbacks == null) {
      return;
    }
    for (Object callback : new ArrayList(callbacks)) {
      ((DrawableAnimationCallback) callback).onAnimationStart(drawable);
    }
  }

  public void onAnimationEnd(BaseAnimator animation) {
    ArrayList callbacks = drawable.animationCallbacks;
    if (callbacks == null) {
      return;
    }
    for (Object callback : new ArrayList(callbacks)) {
      ((DrawableAnimationCallback) callback).handleOnBackPressed();
    }
  }
}
