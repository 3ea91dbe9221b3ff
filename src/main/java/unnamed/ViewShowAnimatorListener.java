/*
 * Animation listener that makes a TextView visible when its animation starts and again when it
 * ends, so the view is left visible either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class ViewShowAnimatorListener extends AnimatorListenerAdapter {
        final TextView view;

        public ViewShowAnimatorListener(TextView textView) {
          this.view = textView;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
          this.view.setVisibility(0);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
          // Repeating VISIBLE at the end keeps the view shown even when the end callback fires
          // after a cancel.
          this.view.setVisibility(0);
        }
      }
