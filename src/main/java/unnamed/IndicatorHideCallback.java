/*
 * When the drawable's animation ends, turns indeterminate mode off first, then passes the
 * indicator's hideVisibility to setHiddenState.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class IndicatorHideCallback extends AnimationCallback {
   final ProgressIndicator indicator;

   public IndicatorHideCallback(ProgressIndicator indicator) {
      this.indicator = indicator;
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      this.indicator.setIndeterminate(false);
      ProgressIndicator indicator = this.indicator;
      indicator.setHiddenState(indicator.hideVisibility);
   }
}
