/*
 * Animation listener that shows a TextView while its animation runs and sets it GONE once the
 * animation ends, so it takes no layout space afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class ViewHideAnimatorListener extends AnimatorListenerAdapter {
        final TextView view;

        public ViewHideAnimatorListener(TextView textView) {
          this.view = textView;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
          // 8 is View.GONE; onAnimationEnd also fires after a cancel, so a cancelled animation
          // still removes the view.
          this.view.setVisibility(8);
        }

        @Override
        public final void onAnimationStart(Animator animation) {
          // 0 is View.VISIBLE, so the view is shown during the run even if it was gone before.
          this.view.setVisibility(0);
        }
      }
