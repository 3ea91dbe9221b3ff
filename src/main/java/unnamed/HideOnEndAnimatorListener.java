/*
 * Ties a text view's visibility to an animation: the view is shown when the animation starts and
 * hidden when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class HideOnEndAnimatorListener extends AnimatorListenerAdapter {
   final TextView view;

   public HideOnEndAnimatorListener(TextView view) {
      super();
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // 4 is View.INVISIBLE, so the view keeps its layout space.
      this.view.setVisibility(4);
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.view.setVisibility(0);
   }
}
