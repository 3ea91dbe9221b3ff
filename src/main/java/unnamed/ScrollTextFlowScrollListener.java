/*
 * Applies positions reported by a ScrollableTextView to the text flow view. Reaching the release
 * edge starts auto-scroll. A position at or above the top is clamped to zero, with an edge pull
 * scaled by fling speed and the fling stopped.
 */
package unnamed;

import android.widget.EdgeEffect;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

/** Handles scroll changes for the ScrollTextFlowTextView. */
public final class ScrollTextFlowScrollListener implements ScrollChangeListener {

  public final ScrollTextFlowTextView textFlowView;

  public ScrollTextFlowScrollListener(ScrollTextFlowTextView textFlowView) {
    this.textFlowView = textFlowView;
  }

  @Override
  public final void onScrollChanged(ScrollableTextView view, float y, float velocityY) {
    double scrollY = y;

    if (scrollY >= textFlowView.releaseEdge()) {
      textFlowView.autoScrollTimer.startScroll();
    }

    if (scrollY <= 0.0) {
      float maxVelocity = 10000.0f;
      // Speed maps to a pull between 0 and 1; for example, velocity -5000 gives 0.5, and anything
      // beyond 10000 gives 1.
      float stretchFactor = Math.min(Math.abs(velocityY), maxVelocity) / maxVelocity;

      if (textFlowView.overscrollMode == 2) {
        EdgeEffect edgeEffect = textFlowView.edgeEffect;
        edgeEffect.onPull(stretchFactor);
        edgeEffect.onRelease();
      }

      textFlowView.flingScroller.cancel();

      scrollY = 0.0;
    }
    textFlowView.scrollTo(0, (int) scrollY);
  }
}
