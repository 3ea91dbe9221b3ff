/*
 * When an animation on the text view ends, notifies the view if the animation finished at or
 * beyond its maximum scroll position.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

public final class ScrollEndAdapter
        extends AnimatorListenerAdapter {
    final ScrollTextFlowTextView view;

    public ScrollEndAdapter(ScrollTextFlowTextView scrollTextFlowTextView) {
        this.view = scrollTextFlowTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Uses >= so a position past the maximum also counts as the end.
        if (this.view.getScrollY() >= this.view.getMaxScrollY()) {
            this.view.onScrolledToEnd();
        }
    }
}
