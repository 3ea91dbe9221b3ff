package unnamed;

/**
 * Told when an AnimatedIconDrawable's animation starts and ends. The end is reported through
 * handleOnBackPressed, the name the visualizer's callback overrides.
 */
public abstract class DrawableAnimationCallback {

  protected DrawableAnimationCallback(Object unused) {}

  public void onAnimationStart(AnimatedIconDrawable drawable) {}

  /** The animation has ended. */
  public void handleOnBackPressed() {}
}
