/*
 * When an animation ends, finishes it through ExpandableView.endAnimation, then moves the owner to
 * its target position unless the owner is still running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
  final ExpandableView owner;

  public AnimationEndListener(ExpandableView owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    ExpandableView.endAnimation(owner);
    if (!owner.running) {
      owner.moveTo(owner.targetPosition());
    }
  }
}
