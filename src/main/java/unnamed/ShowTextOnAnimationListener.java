/*
 * Animator listener that sets a text view visible when an animation starts and again when it ends,
 * so the view stays shown afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class ShowTextOnAnimationListener extends AnimatorListenerAdapter {
    final TextView textView;

    public ShowTextOnAnimationListener(TextView textView) {
        this.textView = textView;
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // 0 is View.VISIBLE, the same value as at start, unlike the hiding listener, which sets 4
        // here.
        this.textView.setVisibility(0);
    }

    @Override  // android.animation.Animator$AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.textView.setVisibility(0);
    }
}
