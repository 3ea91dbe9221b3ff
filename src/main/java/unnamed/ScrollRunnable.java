/*
 * Performs one posted scroll job, chosen by kind. Kind 0 pauses auto-scroll on a SnapRecyclerView,
 * brings the item at position into view and posts a kind 2 job. Kind 1 scrolls a
 * LinearLayoutManager to position with offset as pixels. Any other kind scrolls so that the text
 * line holding character offset within that item's text sits at mid-height.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

public final class ScrollRunnable
        implements Runnable {
    public final int offset;
    public final int position;
    public final Object target;
    private final int kind;

    public ScrollRunnable(Object object, int n, int n2, int n3) {
        this.kind = n3;
        this.target = object;
        this.position = n;
        this.offset = n2;
    }

    @Override
    public final void run() {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                Object object = this.target;
                SnapRecyclerView snapRecyclerView = (SnapRecyclerView)object;
                LinearLayoutManager lf2 = snapRecyclerView.getLinearLayoutManager();
                int n2 = this.position;
                // Null when the item has no laid-out view yet, and the job then does nothing.
                View view = lf2.findViewByPosition(n2);
                if (view != null) {
                    snapRecyclerView.getLinearLayoutManager();
                    if (snapRecyclerView.getLinearLayoutManager().getPosition(view) == n2) {
                        int n3 = this.offset;
                        TextView textView = (TextView)view.findViewById(2131427517);
                        // offset is a character index into the TextView's text, mapped to its line
                        // and then to that line's top in pixels.
                        int lineTop = textView.getLayout().getLineTop(textView.getLayout().getLineForOffset(n3));
                        int[] arrn = new int[2];
                        view.getLocationInWindow(arrn);
                        // Centers the line holding the offset in the list.
                        int dy = arrn[1] + view.findViewById(2131428154).getHeight() + lineTop
                                - snapRecyclerView.getHeight() / 2 - snapRecyclerView.getScrollY();
                        ((RecyclerView)object).scrollBy(0, dy);
                    }
                }
                return;
            }
            Duration autoHideDelay = DualDisplayView.AUTO_HIDE_DELAY;
            int n2 = this.offset;
            n = this.position;
            ((LinearLayoutManager)this.target).scrollToPositionWithOffset(n, n2);
            return;
        }
        Object object = this.target;
        SnapRecyclerView snapRecyclerView = (SnapRecyclerView)object;
        snapRecyclerView.pauseAutoScroll();
        n = snapRecyclerView.getLinearLayoutManager().findFirstVisibleItemPosition();
        int n4 = this.position;
        // Scrolls only when the item is off screen: with 4..8 visible, position 10 scrolls and
        // position 6 does not.
        if (n4 < n || snapRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition() < n4) {
            ((RecyclerView)object).scrollToPosition(n4);
        }
        n = this.offset;
        // Posted rather than run now, so the layout requested by scrollToPosition can place the
        // item before kind 2 looks it up.
        ScrollRunnable scrollRunnable = new ScrollRunnable(object, n4, n, 2);
        snapRecyclerView.post(scrollRunnable);
    }
}
