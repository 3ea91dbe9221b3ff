package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

/**
 * Mode 0 turns the insets into padding on the next layout pass. Any other mode forwards the insets
 * to a PaddingInsetsListener.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
   private final int mode;
   public final Object target;
   public final Object extra;

   /**
    * Mode 0 constructor: both target and extra must be Views.
    */
   public InsetsListener(View target, View parent, int mode) {
      this.mode = mode;
      this.target = target;
      this.extra = parent;
   }

   public InsetsListener(PaddingInsetsListener listener, PaddingState info, int mode) {
      this.mode = mode;
      this.target = listener;
      this.extra = info;
   }

   /** The type-back controller's listener (kind 7) on the content view. */
   public InsetsListener(SignboardController controller, int mode, Object extra) {
      this.mode = mode;
      this.target = controller;
      this.extra = extra;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat result;
      if (this.target instanceof SignboardController) {
         // What the type-back does with the insets is not in the tree: they pass on unchanged.
         return insets;
      }
      if (this.mode != 0) {
         // A new PaddingState is built from the stored one on every call.
         PaddingState viewState = new PaddingState((PaddingState)this.extra);
         ((PaddingInsetsListener)this.target).onApplyInsets(view, insets, viewState);
         // Insets pass on unchanged in this mode.
         result = insets;
      } else {
         // The insets are applied as padding after the next layout pass and consumed here.
         Insets insetValues = insets.getInsets(519);
         View targetView = (View)this.target;
         ViewTreeObserver observer = targetView.getViewTreeObserver();
         observer.addOnGlobalLayoutListener(new GlobalLayoutListener(targetView, (View)this.extra, insetValues, 0));
         result = WindowInsetsCompat.CONSUMED;
      }

      return result;
   }
}
