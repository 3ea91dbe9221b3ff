/*
 * Runs work after a layout pass, in one of two modes chosen by the constructor's mode value. With
 * mode 0, which InsetsListener uses, it unregisters itself at once and copies the stored insets
 * into the target view's padding. Any other mode asks a TvSurveyPromptContainer to lay out around
 * the view on every pass until the container reports it is laid out, and then unregisters.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.core.graphics.Insets;

import com.google.android.accessibility.utils.widget.TvSurveyPromptContainer;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   private final int mode;
   final View view;
   final Object target;
   final Object state;

   public GlobalLayoutListener(View parent, View target, Insets padding, int mode) {
      this.mode = mode;
      this.view = parent;
      this.target = target;
      this.state = padding;
   }

   public GlobalLayoutListener(ViewGroupChildListener wrapper, View view, ViewTreeObserver observer, int mode) {
      this.mode = mode;
      this.view = view;
      this.target = observer;
      this.state = wrapper;
   }

   @Override
   public final void onGlobalLayout() {
      int mode = this.mode;
      View view = this.view;
      if (mode != 0) {
         TvSurveyPromptContainer container = (TvSurveyPromptContainer)((ViewGroupChildListener)this.state).container;
         container.layoutAround(view);
         if (container.laidOut) {
            ViewTreeObserver observer = (ViewTreeObserver)this.target;
            // Removing a listener from an observer that is no longer alive throws
            // IllegalStateException, so a stale observer is left alone.
            if (observer.isAlive()) {
               observer.removeOnGlobalLayoutListener(this);
            }
         }
      } else {
         // One-shot: apply the stored insets as padding of the target view.
         view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         View targetView = (View)this.target;
         Insets padding = (Insets)this.state;
         targetView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
      }

   }
}
