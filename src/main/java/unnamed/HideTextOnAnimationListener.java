/*
 * Animator listener that shows a text view while an animation runs and hides it once the animation
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class HideTextOnAnimationListener extends AnimatorListenerAdapter {
    final TextView textView;

    public HideTextOnAnimationListener(TextView textView) {
        this.textView = textView;
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // 4 is View.INVISIBLE, so the hidden view still takes up its layout space.
        this.textView.setVisibility(4);
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(Animator animation) {
        // 0 is View.VISIBLE, so the text can be seen throughout the animation.
        this.textView.setVisibility(0);
    }
}
