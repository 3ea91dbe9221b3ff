/*
 * Keeps the snapping list inside its end limit while it scrolls and reports auto-scroll state to
 * the list's listener on every scroll event, skipping both while an orientation change is pending.
 * When scrolling settles, it posts a follow-up call and re-evaluates auto-scroll. Any other state
 * stops the timer.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

final class ScrollStateListener2
        extends RecyclerView.OnScrollListener {
    final SnapRecyclerView view;

    public ScrollStateListener2(SnapRecyclerView snapRecyclerView) {
        this.view = snapRecyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SnapRecyclerView snapRecyclerView = this.view;
        if (!snapRecyclerView.orientationChanged) {
            int n = snapRecyclerView.maxScrollOffset();
            // maxScrollOffset is Integer.MAX_VALUE unless the list is at the end, so this only
            // fires there.
            if (this.view.isAtEnd() && this.view.computeVerticalScrollOffset() >= n) {
                this.view.stopScroll();
                snapRecyclerView = this.view;
                // Pulls back the overshoot: a limit of 500 and an offset of 530 scroll by -30.
                snapRecyclerView.scrollBy(0, snapRecyclerView.maxScrollOffset() - snapRecyclerView.computeVerticalScrollOffset());
            }
            snapRecyclerView = this.view;
            if (snapRecyclerView.listener != null) {
                if (snapRecyclerView.isAutoScrolling()) {
                    snapRecyclerView.listener.onAutoScrollStarted();
                    return;
                }
                snapRecyclerView.listener.onAutoScrollStopped();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        if (n != 0) {
            this.view.autoScrollTimer.stopScrolling();
        } else {
            DelayedCall delayedCall = new DelayedCall(this, 3);
            this.view.post(delayedCall);
            this.view.updateAutoScroll();
        }
    }
}
