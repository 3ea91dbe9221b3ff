/*
 * When a drawable animation ends, posts a task built from the owner's icon onto the icon view's
 * queue, so it runs later on the view's thread rather than inside the callback; starts are
 * ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A listener class which restarts the pulse animation whenever it ends.
 */
final class ImageLoadTarget extends AnimationCallback {
  final LoadingIndicatorController owner;

  public ImageLoadTarget(final LoadingIndicatorController owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Drawable drawable) {
    Object animator = ((LoadingIndicatorController) owner).icon;
    ((LoadingIndicatorController) owner).iconView.post(new TaskRunnable(animator, 5));
  }

  @Override
  public final void onAnimationStart(Drawable drawable) {
  }
}
