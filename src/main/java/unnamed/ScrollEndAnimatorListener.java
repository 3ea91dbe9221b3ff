package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

/** Clamps the scroll of a ScrollTextFlowTextView when an animation ends past its release edge. */
public final class ScrollEndAnimatorListener extends AnimatorListenerAdapter {
  final ScrollTextFlowTextView view;

  public ScrollEndAnimatorListener(ScrollTextFlowTextView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    ScrollTextFlowTextView view = this.view;
    if (view.getScrollY() >= view.releaseEdge()) {
      view.clampScroll();
    }
  }
}
