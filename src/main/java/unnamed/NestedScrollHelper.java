/*
 * Keeps, for one view, the ancestor that accepted a nested scroll for each input type: touch (type
 * 0), and one parent shared by every other type. It forwards pre-scroll, scroll and fling events
 * to that ancestor through ViewParentCompat. startNestedScroll walks up the view tree to find and
 * store the parent, the dispatch methods act only while it is stored and the flag is on, and
 * stopNestedScroll notifies and clears it. Pre-scroll and scroll also report how far the view
 * moved in its window while the parent handled the event.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import androidx.core.view.ViewParentCompat;

import java.util.HashMap;

/**
 * Dispatches nested scrolling events from a view to its nested scrolling parents. The fields also
 * carry the settings read by {@link RecognitionModeController}.
 */
public final class NestedScrollHelper {
    /**
     * Holds a HashMap when built from a Context; otherwise it starts null and becomes the two-int
     * scratch array on first use by getScratchArray.
     */
    public Object scratchState;
    /**
     * The View whose events are dispatched, or the Context when built from a Context;
     * RecognitionModeController casts it back to Context.
     */
    public final Object view;
    /**
     * Off by default, so every dispatch and start call returns false until it is turned on;
     * RecognitionModeController reads it as its offline preference.
     */
    public boolean nestedScrollingEnabled = false;
    /**
     * Parent for type 0 events, and the only target of flings; RecognitionModeController reads
     * this field as a language tag string.
     */
    public Object touchParent;
    /**
     * Parent for every non-zero type; RecognitionModeController reads it as its AsrEventLogger.
     */
    public Object nonTouchParent;

    /**
     * RecognitionModeController's constructor reads view as the Context and scratchState as the
     * voice model map.
     */
    public NestedScrollHelper(Context context) {
        this.scratchState = new HashMap<>();
        this.nestedScrollingEnabled = false;
        this.view = context;
    }

    public NestedScrollHelper(View caller) {
        this.view = caller;
    }

    // Type 0 is touch; every other type uses the non-touch parent.
    private final ViewParent getNestedParent(int type) {
        return type != 0 ? (ViewParent)this.nonTouchParent : (ViewParent)this.touchParent; }

    private final void setNestedParent(int type, ViewParent parent) {
        if (type != 0) {
            this.nonTouchParent = parent;
        } else {
            this.touchParent = parent;
        }
    }

    /**
     * The array is kept and reused by every later call, so its contents hold only until the next
     * dispatch that uses it.
     */
    private final int[] getScratchArray() {
        if (this.scratchState == null) {
            this.scratchState = new int[2];
        }

        return (int[])this.scratchState;
    }

    public final void setNestedScrollingEnabled(boolean enabled) {
        // While the flag is on, the view's running nested scroll is stopped first, even if the new
        // value is also true; going from off to on stops nothing.
        if (this.nestedScrollingEnabled) {
            int[] unusedIds = {};
            ((View)this.view).stopNestedScroll();
        }

        this.nestedScrollingEnabled = enabled;
    }

    public final void stopNestedScroll(int type) {
        ViewParent parent = getNestedParent(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, (View)this.view, type);
            // Clearing afterwards makes the next startNestedScroll search the ancestors again
            // instead of returning at once.
            setNestedParent(type, (ViewParent)null);
        }

    }

    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Flings go only to the touch parent, whatever type started the scroll; the result is
        // false when disabled or when there is no touch parent.
        return this.nestedScrollingEnabled && this.touchParent != null ? ViewParentCompat.onNestedFling((ViewParent)this.touchParent, (View)this.view, velocityX, velocityY, consumed) : false;
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingEnabled && this.touchParent != null ? ViewParentCompat.onNestedPreFling((ViewParent)this.touchParent, (View)this.view, velocityX, velocityY) : false;
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = getNestedParent(type);
            if (parent == null) {
                return false;
            }
            // A zero delta is not sent to the parent, and the offset is reset so callers never
            // read a stale movement.
            if (dx == 0 && dy == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
                return false;
            }
            int startX;
            int startY;
            if (offsetInWindow != null) {
                ((View)this.view).getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            } else {
                startX = 0;
                startY = 0;
            }
            int[] consumedOut = consumed == null ? this.getScratchArray() : consumed;
            // Cleared before the call so the parent writes into zeros and the result reflects only
            // this dispatch.
            consumedOut[0] = 0;
            consumedOut[1] = 0;
            View view = (View)this.view;
            ViewParentCompat.onNestedPreScroll(parent, view, dx, dy, consumedOut, type);
            // Example: the view is at (0, 300) in its window, the parent scrolls by 40 and the
            // view ends at (0, 260), so offsetInWindow becomes (0, -40).
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            return consumedOut[0] != 0 || consumedOut[1] != 0;
        }
        return false;
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent parent = getNestedParent(type);
            if (parent == null) {
                return false;
            }
            if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
                return false;
            }
            int startX;
            int startY;
            if (offsetInWindow != null) {
                ((View)this.view).getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            } else {
                startX = 0;
                startY = 0;
            }
            // A caller's array is passed as given, so the parent's amounts join whatever it
            // already holds; only the scratch array is zeroed.
            if (consumed == null) {
                consumed = this.getScratchArray();
                consumed[0] = 0;
                consumed[1] = 0;
            }
            View view = (View)this.view;
            ViewParentCompat.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }
            // True once the event reached a parent, whether or not the parent consumed any of it.
            return true;
        }
        return false;
    }

    public final boolean hasNestedScrollingParent(int type) {
        return this.getNestedParent(type) != null;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // A parent already stored for this type makes the call succeed without asking any ancestor
        // again.
        if (this.hasNestedScrollingParent(type)) {
            return true;
        } else {
            if (this.nestedScrollingEnabled) {
                View target = (View)this.view;
                // child tracks the direct child of the ancestor being asked, which differs from
                // target once the walk passes the first level.
                View child = target;
                for (ViewParent parent = target.getParent(); parent != null; parent = parent.getParent()) {
                    // The first ancestor that accepts becomes the parent for this type. It is
                    // stored before onNestedScrollAccepted, so calls made from there already find
                    // it.
                    if (ViewParentCompat.onStartNestedScroll(parent, child, target, axes, type)) {
                        this.setNestedParent(type, parent);
                        ViewParentCompat.onNestedScrollAccepted(parent, child, target, axes, type);
                        return true;
                    }
                    if (parent instanceof View) {
                        child = (View)parent;
                    }
                }
            }

            return false;
        }
    }
}
