/*
 * Ends the owner's animation like the plain end listener, but also skips the move to the target
 * position when the owner's cancelled flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ConditionalAnimationEndListener extends AnimatorListenerAdapter {
  final ExpandableView owner;

  public ConditionalAnimationEndListener(ExpandableView owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    ExpandableView.endAnimation(owner);
    if (!owner.running && !owner.cancelled) {
      owner.moveTo(owner.targetPosition());
    }
  }
}
