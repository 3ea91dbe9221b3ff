/*
 * Runs the given action when an animation ends; Android also ends an animator when it is
 * cancelled, so the action runs then too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RunnableAnimatorListener extends AnimatorListenerAdapter {

  final Runnable endAction;

  public RunnableAnimatorListener(Runnable runnable) {
    super();
    this.endAction = runnable;
  }

  @Override
  public final void onAnimationEnd(Animator animator, boolean z) {
    endAction.run();
  }
}
