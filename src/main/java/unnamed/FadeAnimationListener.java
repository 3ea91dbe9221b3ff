/*
 * Listener for one holder's ViewPropertyAnimator: a cancel restores full opacity, and the end
 * detaches the listener, reports the holder to the owner, drops it from addAnimations, then asks
 * the owner to finish up.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FadeAnimationListener extends AnimatorListenerAdapter {
   final ViewPropertyAnimator animator;
   final ItemHolder holder;
   final View view;
   final AnimationOwner owner;

   public FadeAnimationListener(AnimationOwner owner, ItemHolder holder, View view, ViewPropertyAnimator animator) {
      this.owner = owner;
      this.holder = holder;
      this.view = view;
      this.animator = animator;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // A cancelled animation cannot leave the view partly transparent; the platform Animator then
      // calls onAnimationEnd as well, so cleanup still runs.
      this.view.setAlpha(1.0F);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Uses the stored ViewPropertyAnimator, not the Animator parameter, so this listener will
      // not fire again if that animator is reused.
      this.animator.setListener(null);
      this.owner.dispatchAnimationFinished(this.holder);
      // Removing the holder before dispatchFinishedWhenDone means that call sees addAnimations
      // without it.
      this.owner.addAnimations.remove(this.holder);
      this.owner.dispatchFinishedWhenDone();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
