/*
 * Applies f as the text view's vertical scroll. Reaching the maximum starts the auto-scroll
 * ticker. Any value at or below zero calls c on the fling animation, pulls and releases the edge
 * effect in scroll state 2, and is clamped to zero.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowTextView;

public final class ScrollEdgeListener
        implements zg {
    public final ScrollTextFlowTextView view;

    public ScrollEdgeListener(ScrollTextFlowTextView scrollTextFlowTextView) {
        this.view = scrollTextFlowTextView;
    }

    @Override
    public final void l(float f, float f2) {
        ScrollTextFlowTextView scrollTextFlowTextView = this.view;
        double d = f;
        if (d >= scrollTextFlowTextView.getMaxScrollY()) {
            scrollTextFlowTextView.autoScrollTicker.startScrolling();
        }
        if (d <= 0.0) {
            // Pull strength is |f2| capped at 10000 and scaled to 0..1, so f2 of -2500 gives 0.25.
            float f3 = Math.min(Math.abs(f2), 10000.0f) / 10000.0f;
            if (scrollTextFlowTextView.scrollState == 2) {
                scrollTextFlowTextView.edgeEffect.onPull(f3);
                scrollTextFlowTextView.edgeEffect.onRelease();
            }
            scrollTextFlowTextView.flingAnimation.c();
            d = 0.0;
        }
        scrollTextFlowTextView.scrollTo(0, (int)d);
    }
}
