/*
 * Hosts a vertical list whose scrolling ends at a computed limit, so that the items from
 * firstVisible through currentPosition (the range set by setVisibleRange) fill a band at the
 * bottom. It runs an auto-scroll timer only while that current item is visible and the list rests
 * within one line spacing of the limit. Touch down stops the timer, touch up re-evaluates it, and
 * moves report drag direction to the listener. Both gesture detectors see every event before the
 * list does. An orientation change saves the layout state and hands it to a one-shot layout
 * listener on the next layout.
 */
package unnamed;

import org.joda.time.Duration;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SnapRecyclerView
        extends RecyclerView
        implements View.OnLayoutChangeListener {
    /**
     * Any pending run is removed at the start of each touch event.
     */
    public final Runnable recheckTask = new DelayedCall(this, 2);
    private final TouchTracker touchTracker = new TouchTracker();
    /**
     * Pixels of height per scroll-step unit in updateScrollStep.
     */
    public float scrollDensity = 150.0f;
    public SurveyLifecycleCallbacks listener;
    public ScrollSettings config;
    public AutoScrollTimer autoScrollTimer;
    public int currentPosition;
    public int savedOffset;
    /**
     * Layout manager state captured on an orientation change.
     */
    public Parcelable savedState;
    /**
     * Set by an orientation change and cleared at the next layout change; while it is set, scroll
     * events neither clamp nor report.
     */
    public boolean orientationChanged;
    /**
     * Item heights by adapter position, filled by the height-capture listeners and by
     * computeBottomHeight; missing entries read as 0.
     */
    public final SparseIntArray itemHeights = new SparseIntArray();
    /**
     * Snap tolerance in pixels for isSnapped.
     */
    private final float fontSpacing;
    private final GestureDetector gestureDetector = new GestureDetector(this.getContext(), new GestureListener(this));
    private int orientation;
    private int firstVisible;
    public int scrollStep;
    public final SelectionController selectionController;

    public SnapRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setLayoutManager(new NoFocusLayoutManager());
        // Line spacing of a text size read from a dimension resource.
        int n = context.getResources().getDimensionPixelOffset(2131166717);
        Paint paint = new Paint();
        paint.setTextSize((float)n);
        this.fontSpacing = paint.getFontSpacing();
        this.orientation = this.getResources().getConfiguration().orientation;
        ScrollSettings scrollSettings = new ScrollSettings();
        // ratio caps the bottom band at 66% of the list height.
        scrollSettings.ratio = 0.66;
        scrollSettings.minDelay = 60;
        scrollSettings.duration = Duration.millis(500L);
        scrollSettings.friction = 6000;
        scrollSettings.fling = true;
        scrollSettings.sticky = false;
        this.config = scrollSettings;
        long l = this.config.tickInterval();
        this.autoScrollTimer = new AutoScrollTimer(l, this);
        // The view is not laid out yet, so its height is 0 and scrollStep starts at 150.
        this.updateScrollStep();
        // Detaches and clears the item animator.
        RecyclerView.ItemAnimator lc1 = getItemAnimator();
        if (lc1 != null) {
            lc1.endAnimations();
            setItemAnimator(null);
        }
        setItemAnimator(null);
        RecyclerView.ItemAnimator lc2 = getItemAnimator();
        if (lc2 != null) {
            setItemAnimator(lc2);
        }
        this.addOnLayoutChangeListener(this);
        this.addOnScrollListener(new ScrollStateListener2(this));
        this.addOnChildAttachStateChangeListener(new ItemBinder(this, 0));
        this.selectionController = new SelectionController(this);
    }

    private final double computeBottomHeight() {
        double d = (double)this.getHeight() * this.config.ratio;
        int n = this.currentPosition - 1;
        int n3 = 0;
        int n4 = 0;
        // Sums the recorded heights of the items above the current one, down to firstVisible;
        // nothing is summed when firstVisible exceeds currentPosition - 1.
        while (n >= this.firstVisible) {
            n4 += this.itemHeights.get(n);
            --n;
        }
        RecyclerView.ViewHolder lv1 = this.findViewHolderForAdapterPosition(this.currentPosition);
        // Only a bound current item is measured, and its height is recorded for later.
        if (lv1 != null) {
            SparseIntArray sparseIntArray = this.itemHeights;
            n3 = lv1.itemView.getHeight();
            sparseIntArray.put(this.currentPosition, n3);
        }
        // Example: a height of 1000 caps the band at 660, and items of 100 and 120 plus a current
        // item of 80 give 300. The floor of 1 keeps the band positive when nothing is measured.
        return Math.min(d, Math.max(1, n4 + n3));
    }

    public final int maxScrollOffset() {
        // Integer.MAX_VALUE means there is no limit until the last item is visible.
        if (!this.isAtEnd()) {
            return Integer.MAX_VALUE;
        }
        double d = this.computeBottomHeight();
        // Range 5000, height 1000 and band 300 give 3700; a negative result becomes 0.
        return Math.max((int)(this.computeVerticalScrollRange() - this.getHeight() - d), 0);
    }

    public final void scheduleScroll(int n, int n2) {
        ScrollRunnable scrollRunnable = new ScrollRunnable(this, n, n2, 0);
        // Kind 0 pauses auto-scroll, brings the item into view and then centers the line at
        // character offset n2.
        this.post(scrollRunnable);
    }

    public final void setVisibleRange(int n, int n2) {
        this.firstVisible = n;
        this.currentPosition = n2;
    }

    public final void updateAutoScroll() {
        if (this.isSnapped()) {
            this.autoScrollTimer.startScrolling();
        } else {
            this.autoScrollTimer.stopScrolling();
        }
    }

    public final void updateScrollStep() {
        int n = this.getHeight();
        int n2 = 150;
        // Uses ceil(height / 150) units: a height of 1000 gives 7, so 150 / 7 = 21 pixels in
        // integer math.
        n = n == 0 ? 1 : (int)Math.ceil((float)this.getHeight() / this.scrollDensity);
        this.scrollStep = n2 /= n;
    }

    public final boolean isAutoScrolling() {
        return this.isSnapped() || this.autoScrollTimer.running;
    }

    final boolean isAtEnd() {
        // With an empty adapter both sides are -1, so this is true.
        return this.getLinearLayoutManager().findLastVisibleItemPosition() >= this.getAdapter().getItemCount() - 1;
    }

    public final boolean isSnapped() {
        // When the list is not at the end, this difference is huge, so the list is never snapped
        // there.
        int n = this.maxScrollOffset() - this.computeVerticalScrollOffset();
        int n2 = this.getLinearLayoutManager().findFirstVisibleItemPosition();
        int n3 = this.getLinearLayoutManager().findLastVisibleItemPosition();
        int currentPosition = this.currentPosition;
        return n2 <= currentPosition && currentPosition <= n3 && n <= this.fontSpacing;
    }

    public final LinearLayoutManager getLinearLayoutManager() {
        return (LinearLayoutManager)this.getLayoutManager();
    }

    public final void pauseAutoScroll() {
        this.autoScrollTimer.stopScrolling();
    }

    public final void finishScroll() {
        double d = this.computeBottomHeight();
        // Places the last item's top that many pixels below the list's top edge, then restarts the
        // timer.
        this.getLinearLayoutManager().scrollToPositionWithOffset(this.getAdapter().getItemCount() - 1, (int)d);
        this.autoScrollTimer.startScrolling();
        SurveyLifecycleCallbacks surveyLifecycleCallbacks = this.listener;
        if (surveyLifecycleCallbacks != null) {
            surveyLifecycleCallbacks.onAutoScrollStarted();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        this.removeCallbacks(this.recheckTask);
        int n = motionEvent.getActionMasked();
        float f = motionEvent.getX();
        float f2 = motionEvent.getY();
        // Action codes are 0 for down, 1 for up and 2 for move; other actions only reach the
        // detectors.
        if (n != 0) {
            int n2 = 1;
            if (n != 1) {
                if (n == 2) {
                    this.touchTracker.move(f, f2);
                    SurveyLifecycleCallbacks surveyLifecycleCallbacks = this.listener;
                    if (surveyLifecycleCallbacks != null) {
                        TouchTracker touchTracker = this.touchTracker;
                        TouchTracker touchTracker2 = new TouchTracker(touchTracker);
                        if (touchTracker2.isDraggingUp()) {
                            n2 = 2;
                        } else if (touchTracker2.isDraggingDown()) {
                            n2 = 3;
                        }
                        surveyLifecycleCallbacks.onDragDirection(n2);
                    }
                }
            } else {
                this.touchTracker.up(f, f2);
                this.updateAutoScroll();
            }
        } else {
            this.touchTracker.down(f, f2);
            this.autoScrollTimer.stopScrolling();
        }
        this.gestureDetector.onTouchEvent(motionEvent);
        SelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            selectionController.gestureDetector.onTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Only a real orientation change saves state; other configuration changes pass straight
        // through.
        if (this.orientation != configuration.orientation) {
            this.orientationChanged = true;
            this.savedState = this.getLayoutManager().onSaveInstanceState();
            this.orientation = configuration.orientation;
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        boolean bl = this.isAtEnd();
        // Scroll forward is offered to accessibility services only while the last item is not
        // visible.
        if (bl) {
            bl = accessibilityNodeInfo.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            if (bl) {
                AccessibilityNodeInfo.AccessibilityAction accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD;
                accessibilityNodeInfo.removeAction(accessibilityAction);
            }
        } else {
            bl = accessibilityNodeInfo.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            if (!bl) {
                AccessibilityNodeInfo.AccessibilityAction accessibilityAction = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD;
                accessibilityNodeInfo.addAction(accessibilityAction);
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        if (this.orientationChanged) {
            // One-shot: the flag is cleared so the listener is added once per orientation change.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view, 3));
            this.orientationChanged = false;
        }
    }
}
