/*
 * Keeps a text view visible for the whole animation: VISIBLE (0) is set both when the animation
 * starts and when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class VisibleAnimatorListener extends AnimatorListenerAdapter {
   final TextView view;

   public VisibleAnimatorListener(TextView view) {
      super();
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      this.view.setVisibility(0);
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.view.setVisibility(0);
   }
}
