/*
 * When the drawable's animation ends, applies the indicator's visibilityOnEnd unless its cancelled
 * flag is set, so a cancelled run leaves visibility unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class IndicatorVisibilityCallback extends AnimationCallback {
   final ProgressIndicator indicator;

   public IndicatorVisibilityCallback(ProgressIndicator indicator) {
      this.indicator = indicator;
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      ProgressIndicator indicator = this.indicator;
      if (!indicator.cancelled) {
         indicator.setVisibility(indicator.visibilityOnEnd);
      }
   }
}
