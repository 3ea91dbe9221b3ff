/*
 * Watches one item view's ViewPropertyAnimator during a move. On cancel it snaps the view back to
 * zero translation on the axes flagged by clearX and clearY. On end it detaches itself, reports
 * the holder to its AnimationOwner, removes the holder from moveAnimations and then calls
 * checkFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   final AnimationOwner owner;
   final RecyclerView.ViewHolder holder;
   final int clearX;
   final View itemView;
   final int clearY;
   final ViewPropertyAnimator viewAnimator;

   public ViewAnimatorListener(
      AnimationOwner owner, RecyclerView.ViewHolder holder, int clearX, View itemView, int clearY, ViewPropertyAnimator viewAnimator
   ) {
      super();
      this.owner = owner;
      this.holder = holder;
      this.clearX = clearX;
      this.itemView = itemView;
      this.clearY = clearY;
      this.viewAnimator = viewAnimator;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // A nonzero clearX or clearY marks an axis to reset: with clearX 5 and clearY 0, only X goes
      // back to zero.
      if (this.clearX != 0) {
         this.itemView.setTranslationX(0.0F);
      }

      if (this.clearY != 0) {
         this.itemView.setTranslationY(0.0F);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // A ViewPropertyAnimator keeps its listener across later animations of the same view, so
      // clearing it stops this listener firing for them.
      this.viewAnimator.setListener(null);
      AnimationOwner currentOwner = this.owner;
      RecyclerView.ViewHolder currentHolder = this.holder;
      currentOwner.moveEnded(currentHolder);
      // The removal comes before checkFinished, so that call runs with this holder already gone
      // from moveAnimations.
      currentOwner.moveAnimations.remove(currentHolder);
      currentOwner.checkFinished();
   }
}
