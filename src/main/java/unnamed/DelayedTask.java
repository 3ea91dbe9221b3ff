/*
 * A Runnable whose mode, fixed at construction, picks one of five actions on target using position
 * and offset. Mode 0 posts a staggered runnable for each banner of a group from position on; mode
 * 1 stores position and offset in a SegmentedState and refreshes it if either changed; mode 2
 * scrolls a LinearLayoutManager to the position with the offset. Mode 3 stops a
 * TextFlowRecyclerView's auto-scroll, brings the item into view and posts a copy of itself in mode
 * 4, which scrolls so the text line holding the character offset sits mid-list. schedule posts the
 * task on the main thread.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.settingslib.widget.BannerMessagePreference;
import com.android.settingslib.widget.BannerMessagePreferenceGroup;

import java.time.Duration;
import kotlin.collections.CollectionsKt;

public final class DelayedTask implements Runnable {
    /**
     * Any value other than 0 to 3 takes the final branch, which casts target to
     * TextFlowRecyclerView.
     */
    private final int mode;
    public final Object target;
    public final int position;
    public final int offset;

    public DelayedTask(Object target, int position, int offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.offset = offset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int changed;
        int currentMode = this.mode;
        if (currentMode == 0) {
            BannerMessagePreferenceGroup bannerMessagePreferenceGroup = (BannerMessagePreferenceGroup) this.target;
            int startIndex = this.position;
            int offsetValue = this.offset;
            int index = 0;
            for (Object item : (Iterable) bannerMessagePreferenceGroup.f.b) {
                int nextIndex = index + 1;
                // The running index is checked for int overflow as it counts.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                BannerMessagePreference preference = (BannerMessagePreference) item;
                // Banners are staggered by 75 ms each when animations are enabled.
                long delay = bannerMessagePreferenceGroup.an() ? index * 75L : 0L;
                // The delay counts from index 0, not from startIndex, so with startIndex 2 the
                // first banner posted already waits 150 ms.
                if (index >= startIndex) {
                    bannerMessagePreferenceGroup.d.postDelayed(new DelayedBannerRunnable(index, offsetValue, preference, bannerMessagePreferenceGroup, startIndex), delay);
                }
                index = nextIndex;
            }
        } else if (currentMode == 1) {
            SegmentedState segmentedState = (SegmentedState) this.target;
            int currentPosition = segmentedState.positionValue;
            int newPosition = this.position;
            // Both values are stored before the check, and refresh runs only if at least one of
            // them changed.
            if (currentPosition != newPosition) {
                segmentedState.positionValue = newPosition;
                changed = 1;
            } else {
                changed = 0;
            }
            int newOffset = this.offset;
            if (segmentedState.offsetValue != newOffset) {
                segmentedState.offsetValue = newOffset;
            } else if (changed == 0) {
                return;
            }
            segmentedState.refresh();
        } else if (currentMode == 2) {
            Duration duration = ScribeOverlayView.SHORT_DURATION;
            ((LinearLayoutManager) this.target).scrollToPositionWithOffset(this.position, this.offset);
        } else {
            Object targetObject = this.target;
            if (currentMode != 3) {
                TextFlowRecyclerView textFlowRecyclerView = (TextFlowRecyclerView) targetObject;
                RecyclerView.LayoutManager layoutManager = textFlowRecyclerView.getLinearLayoutManager();
                // Nothing happens if the item is not currently laid out, since findViewByPosition
                // then returns null.
                View itemView = layoutManager.findViewByPosition(this.position);
                if (itemView != null) {
                    textFlowRecyclerView.getLinearLayoutManager();
                    if (layoutManager.getPosition(itemView) == this.position) {
                        TextView textView = (TextView) itemView.findViewById(2131427536);
                        // lineTop is the y of the line holding the character offset, measured
                        // inside the TextView's layout.
                        int lineTop = textView.getLayout().getLineTop(textView.getLayout().getLineForOffset(this.offset));
                        int[] location = new int[2];
                        // For example, an item at window y 300, with a 40 px header, a line top of
                        // 120, a list height of 1000 and scrollY 0, gives 300 + 40 + 120 - 500 - 0
                        // = -40, so the list scrolls up by 40.
                        itemView.getLocationInWindow(location);
                        // Scrolls so that the line at the offset ends up in the middle of the list.
                        int scrollAmount = location[1] + itemView.findViewById(2131428390).getHeight() + lineTop
                                - textFlowRecyclerView.getHeight() / 2 - textFlowRecyclerView.getScrollY();
                        ((RecyclerView) targetObject).scrollBy(0, scrollAmount);
                        return;
                    }
                }
                return;
            }
            TextFlowRecyclerView textFlowRecyclerView = (TextFlowRecyclerView) targetObject;
            // Auto-scroll is stopped first so that it does not move the list while it is being
            // positioned.
            textFlowRecyclerView.stopAutoScroll();
            int firstVisible = textFlowRecyclerView.getLinearLayoutManager().findFirstVisibleItemPosition();
            int targetPosition = this.position;
            // Jumps only when the target lies outside the visible range; a visible item is left in
            // place for mode 4 to fine-tune.
            if (targetPosition < firstVisible || textFlowRecyclerView.getLinearLayoutManager().findLastVisibleItemPosition() < targetPosition) {
                ((RecyclerView) targetObject).scrollToPosition(targetPosition);
            }
            int targetOffset = this.offset;
            // Posting lets the layout that scrollToPosition requests run before mode 4 looks the
            // item up.
            textFlowRecyclerView.post(new DelayedTask(targetObject, targetPosition, targetOffset, 4));
        }
    }

    /** Runs this task on the main thread after the delay. */
    public final void schedule(long delayMillis) {
        // Each call makes a new Handler on the main looper, so run executes on the main thread
        // whichever thread calls this.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this, delayMillis);
    }
}
