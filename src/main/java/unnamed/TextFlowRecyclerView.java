/*
 * RecyclerView that shows transcript rows and works out the bottom-aligned scroll position.
 * setVisibleRange, called from TextFlowController, marks the rows from firstVisibleIndex to
 * selectedIndex, and measureVisibleHeight sums their heights. maxScrollOffset caps that sum by the
 * view height and feeds scrollToBottom. getScrollOffset turns it into the target offset that
 * isNearEnd and isLastItemVisible compare against. Touches go to a velocity tracker, the page
 * listener and two gesture detectors, and an adapter data observer is registered at most once and
 * removed on detach or adapter change.
 */
package unnamed;

import org.joda.time.Duration;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Optional;

/**
 * RecyclerView for text flow that displays {@link TranscriptItem}s.
 */
public final class TextFlowRecyclerView extends RecyclerView
    implements View.OnLayoutChangeListener {

  public static final int MODE_NONE = 0;
  /**
   * Removed on every touch, so a pending run is dropped as soon as the user touches the list.
   */
  public final Runnable scrollToStartRunnable = new SwitchRunnable(this, 17);
  public ScrollConfig config;
  /**
   * Given to a ConversationListAdapter in setAdapter, and told of drag progress, drag hints and
   * scroll-to-bottom starts.
   */
  public SelectionListener2 pageListener;
  /**
   * Its running flag is what isAutoScrollActive and isScrollEndReached report.
   */
  public AutoScrollTimer scrollController;
  public final TextSelectionController overlayHelper;
  public final ScrollState swipeState;
  private int orientation;
  /**
   * Set together with savedState on an orientation change and consumed by the next onLayoutChange.
   */
  public boolean orientationChanged;
  public Parcelable savedState;
  public int savedAnchorOffset;
  /**
   * Start of the rows that measureVisibleHeight sums; set only through setVisibleRange, like
   * selectedIndex.
   */
  private int firstVisibleIndex;
  /**
   * End of the measured rows; whether this row is fixed decides whether maxScrollOffset may use
   * the full height.
   */
  public int selectedIndex;
  public int scrollStep;
  /** The scroll distance of one screen, shared out over its rows by updateScrollStep. */
  public static final int defaultScrollStep = 150;
  public int lastMeasuredOffset;
  public boolean autoScrolling;
  /**
   * Last positive height seen per position; cleared on adapter change so positions from another
   * adapter are not reused.
   */
  public final SparseIntArray itemHeights = new SparseIntArray();
  /**
   * Fallback row height before a row has been laid out, and the divisor in updateScrollStep.
   */
  public float estimatedItemHeight = 150f;
  public Optional<Integer> scrollTarget = Optional.empty();
  /**
   * Height of one text line at R.dimen.text_size; isNearEnd treats a gap up to this as being at
   * the end.
   */
  private final float fontSpacing;
  /**
   * -1 means no touch in progress; otherwise it holds the raw Y of the down event.
   */
  private float touchStartY = -1;
  /**
   * True after a child disallowed intercept; the gesture detector is skipped until that gesture
   * ends with up or cancel.
   */
  private boolean interceptedTouch;
  /**
   * Keeps the adapter observer registered at most once.
   */
  private boolean observingLayout = false;

  private final DragVelocityTracker touchTracker = new DragVelocityTracker();
  private final GestureDetector gestureDetector = new GestureDetector(getContext(),
      new TextFlowGestureListener(this));

  private final RecyclerView.AdapterDataObserver scrollListener = new PositionMapObserver(this);

  @Override
  public final void setAdapter(RecyclerView.Adapter adapter) {
    // Unregister from the old adapter before swapping. Otherwise the observer stays on the old
    // adapter, and observingLayout blocks registering on the new one.
    detachScrollListener();
    super.setAdapter(adapter);
    attachScrollListener();
    itemHeights.clear();

    if (adapter instanceof ConversationListAdapter) {
      ConversationListAdapter convAdapter = (ConversationListAdapter) adapter;
      convAdapter.listener = pageListener;
    }
  }

  final double maxScrollOffset() {
    double maxScroll = measureVisibleHeight();
    // While swipeState is paused, the window is at least fixedMinHeight tall.
    if (swipeState.paused) {
      maxScroll = Math.max(maxScroll, config.fixedMinHeight);
    }

    RecyclerView.Adapter adapter = getAdapter();
    if (adapter instanceof ConversationListAdapter) {
      ConversationListAdapter convAdapter = (ConversationListAdapter) adapter;
      if (convAdapter != null
          && (this.selectedIndex >= 0)
          && (this.selectedIndex < convAdapter.getItemCount())
          && ((TranscriptItem) convAdapter.copyItem(this.selectedIndex)).fixed) {
        // A fixed selected row may use the whole height; otherwise fixedMinHeight is kept free.
        // For example, height 1000, fixedMinHeight 200 and visible 900 give min(799, 900) = 799.
        return Math.min(Math.max(0, getHeight() - 1), maxScroll);
      }
    }
    return Math.min(Math.max(0, getHeight() - config.fixedMinHeight - 1), maxScroll);
  }

  public final void updateScrollStep() {
    // For example, height 1000 with an estimate of 150 gives ceil(6.67) = 7 rows and a step of 150
    // / 7 = 21.
    scrollStep = defaultScrollStep / ((getHeight() == 0) ? 1 : (int) Math.ceil(getHeight() / estimatedItemHeight));
  }

  public final boolean isAutoScrollActive() {
    return scrollController.running;
  }

  public final boolean isScrollEndReached() {
    return isNearEnd() || scrollController.running;
  }

  final boolean isLastItemVisible() {
    int lastVisibleItem = getLinearLayoutManager().findLastVisibleItemPosition();
    RecyclerView.Adapter adapter = getAdapter();
    int lastItem = (adapter != null ? adapter.getItemCount() : 0) - 1;
    // The last row on screen and a scroll offset within 1 px of the target both count.
    return (lastVisibleItem >= lastItem)
        || Math.abs(getScrollOffset() - computeVerticalScrollOffset()) <= 1;
  }

  public final boolean isNearEnd() {
    // Positive when the list is above its target offset, negative when it is past it.
    int pixelDiff = getScrollOffset() - computeVerticalScrollOffset();
    int lastVisibleItem = getLinearLayoutManager().findLastVisibleItemPosition();
    RecyclerView.Adapter adapter = getAdapter();
    int totalItemCount = adapter != null ? adapter.getItemCount() : 0;
    // Being more than 1 px past the target with the last row off screen does not count as near the
    // end.
    if (lastVisibleItem < totalItemCount - 1 && pixelDiff < -1) {
      return false;
    }

    int firstVisibleItem = getLinearLayoutManager().findFirstVisibleItemPosition();
    int lastVisibleItem2 = getLinearLayoutManager().findLastVisibleItemPosition();
    // Otherwise, near the end means the selected row is on screen and at most one text line above
    // the target.
    return firstVisibleItem <= selectedIndex
        && selectedIndex <= lastVisibleItem2
        && pixelDiff <= fontSpacing;
  }

  /** Returns the measured height of a row, falling back to the cached or estimated height. */
  final int getItemHeight(int index) {
    RecyclerView.ViewHolder row = findViewHolderForAdapterPosition(index);
    if (row != null) {
      int height = row.itemView.getHeight();
      // A height of zero, meaning not yet laid out, is neither cached nor returned.
      if (height > 0) {
        itemHeights.put(index, height);
        return height;
      }
    }
    int cachedHeight = itemHeights.get(index, -1);
    if (cachedHeight != -1) {
      return cachedHeight;
    }
    return (int) estimatedItemHeight;
  }

  public final int measureVisibleHeight() {
    int height = 0;
    // Sums rows from selectedIndex - 1 down to firstVisibleIndex, then adds the selected row, so
    // heights 100, 120 and 80 give 300. If selectedIndex is below firstVisibleIndex, only the
    // selected row counts, and the result is never below 1.
    for (int i = selectedIndex - 1; i >= firstVisibleIndex; i--) {
      height += getItemHeight(i);
    }
    return Math.max(1, height + getItemHeight(selectedIndex));
  }

  public final int getScrollOffset() {
    double maxScroll = maxScrollOffset();
    int contentHeight = computeVerticalScrollRange();
    ConversationListAdapter adapter = (ConversationListAdapter) getAdapter();
    int lastItemPadding = 0;
    // An empty last row with no translation is blank space, so its fixedLength is not scrolled
    // into. For example, range 5000, fixedLength 300 and maxScroll 799 give 3901.
    if (adapter.getItemCount() > 0) {
      TranscriptItem lastItem = adapter.copyItem(adapter.getItemCount() - 1);
      if (lastItem.text.length() == 0 && lastItem.translation.isEmpty()) {
        lastItemPadding = lastItem.fixedLength;
      }
    }
    return Math.max((int) (contentHeight - lastItemPadding - maxScroll), 0);
  }

  public final LinearLayoutManager getLinearLayoutManager() {
    return (LinearLayoutManager) getLayoutManager();
  }

  public final ScrollConfig copyConfig() {
    return new ScrollConfig(config);
  }

  public final void stopAutoScroll() {
    scrollController.stopScrolling();
  }

  public final void scrollToBottom() {
    autoScrolling = true;
    double maxScroll = maxScrollOffset();
    // Places the top of the last row maxScrollOffset pixels below the list's top edge.
    getLinearLayoutManager().scrollToPositionWithOffset(getAdapter().getItemCount() - 1, (int) maxScroll);
    post(new SwitchRunnable(this, 16));
    scrollController.startScrolling();
    if (pageListener != null) {
      pageListener.onSpeakingStarted();
    }
  }

  public final void scrollLater(int position, int delayMs) {
    post(new DelayedTask(this, position, delayMs, 3));
  }

  public final void setVisibleRange(int firstVisibleIndex, int selectedIndex) {
    this.firstVisibleIndex = firstVisibleIndex;
    this.selectedIndex = selectedIndex;
  }

  public TextFlowRecyclerView(Context context, AttributeSet set) {
    super(context, set);
    setLayoutManager(new NonFocusLayoutManager());

    int textSize = context.getResources()
        .getDimensionPixelOffset(R.dimen.text_size);
    Paint paint = new Paint();
    paint.setTextSize(textSize);
    this.fontSpacing = paint.getFontSpacing();
    Resources resources = getResources();
    orientation = resources.getConfiguration().orientation;
    ScrollConfig initialConfig = new ScrollConfig();
    initialConfig.fixedMinHeight = 0;
    initialConfig.minRate = 60;
    initialConfig.startPosition = Duration.millis(500L);
    initialConfig.maxHeight = 6000;
    initialConfig.enabled = true;
    initialConfig.draggable = false;
    initialConfig.fixedAnchor = false;
    initialConfig.minEndDelay = 2;
    initialConfig.endDelay = Duration.standardSeconds(2L);
    initialConfig.threshold = 57.0f;
    // getPeriod (the auto-scroll timer's period) reads the updates per second from maxHeight, as
    // TaskRunnable's check does: that is the rate of 60 above; 6000 gives a period of 0 ms, and a
    // timer of period 0 posts its next tick at once, forever.
    initialConfig.maxHeight = initialConfig.minRate;
    this.config = initialConfig;
    this.scrollController = new AutoScrollTimer(this.config.getPeriod().getMillis(),
        this);
    // getHeight() is still 0 here, so scrollStep starts at 150.
    updateScrollStep();
    // Turns off item animations, so notifyItemChanged updates rows without a change animation.
    setItemAnimator(null);
    addOnLayoutChangeListener(this);
    addOnScrollListener(layoutListener);
    addOnChildAttachStateChangeListener(new ViewInitializer(this, 0));
    overlayHelper = new TextSelectionController(this);
    swipeState = new ScrollState(this);
  }

  @Override
  public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
    removeCallbacks(this.scrollToStartRunnable);
    int actionMasked = motionEvent.getActionMasked();
    // Actions are the masked MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. A new down
    // clears any earlier child claim on the gesture.
    if (actionMasked == 0) {
      interceptedTouch = false;
    }
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    ScrollState scrollState = this.swipeState;
    scrollState.lastPosition = actionMasked;
    if (actionMasked == 0) {
      // Records whether auto-scroll was running when this touch began.
      scrollState.fling = scrollState.recycler.scrollController.running;
      actionMasked = 0;
    }
    if (actionMasked == 0 || actionMasked == 1) {
      scrollState.updateTimer();
    }
    if (actionMasked != 0) {
      if (actionMasked == 1) {
        this.touchTracker.update(x, y);
        if (touchStartY != -1 && pageListener != null) {
          // Total vertical drag since the down event, in screen pixels.
          float rawY = (motionEvent.getRawY() - touchStartY);
          pageListener.onProgressChanged(rawY);
        }
        touchStartY = -1;
      }
      if (actionMasked == 2) {
        DragVelocityTracker snapshot = touchTracker;
        snapshot.move(x, y);
        if (pageListener != null) {
          DragVelocityTracker newTracker = new DragVelocityTracker(snapshot);
          int hint = 2;
          // The hint comes from a copy of the tracker: 2 when isUp, 3 when isDown, 1 otherwise.
          if (!newTracker.isUp()) {
            hint = newTracker.isDown() ? 3 : 1;
          }
          pageListener.onHintChanged(hint);
        }
      }
      if (actionMasked == 3) {
        if (touchStartY != -1 && pageListener != null) {
          float rawY = (motionEvent.getRawY() - touchStartY);
          pageListener.onProgressChanged(rawY);
        }
        touchStartY = -1;
      }
    } else {
      touchTracker.start(x, y);
      touchStartY = motionEvent.getRawY();
    }
    if (interceptedTouch) {
      if (actionMasked == 1 || actionMasked == 3) {
        interceptedTouch = false;
      }
    } else {
      gestureDetector.onTouchEvent(motionEvent);
    }
    TextSelectionController overlayHelper = this.overlayHelper;
    if (overlayHelper != null) {
      // The selection overlay sees every event, even ones a child claimed.
      overlayHelper.gestureDetector.onTouchEvent(motionEvent);
    }
    return super.dispatchTouchEvent(motionEvent);
  }

  final RecyclerView.OnScrollListener layoutListener = new ScrollListener(this);

  private void attachScrollListener() {
    RecyclerView.Adapter adapter = getAdapter();
    if (adapter == null || observingLayout) {
      return;
    }
    adapter.registerAdapterDataObserver(scrollListener);
    this.observingLayout = true;
  }

  private void detachScrollListener() {
    RecyclerView.Adapter adapter = getAdapter();
    if (adapter == null || !observingLayout) {
      return;
    }
    adapter.unregisterAdapterDataObserver(scrollListener);
    this.observingLayout = false;
  }

  @Override
  protected final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attachScrollListener();
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    // Only an orientation change saves the layout manager state; other configuration changes pass
    // straight through.
    if (orientation != newConfig.orientation) {
      orientationChanged = true;
      savedState = getLayoutManager().onSaveInstanceState();
      orientation = newConfig.orientation;
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected final void onDetachedFromWindow() {
    detachScrollListener();
    super.onDetachedFromWindow();
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    // The scroll-forward action is offered to accessibility services only while the last row is
    // not yet in view.
    if (isLastItemVisible()) {
      if (info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)) {
        info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
      }
    } else if (!info.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)) {
      info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
    }
  }

  @Override
  public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // Installs one global layout listener per orientation change; the flag is cleared so later
    // layout changes add no more.
    if (orientationChanged) {
      ViewTreeObserver observer = v.getViewTreeObserver();
      observer.addOnGlobalLayoutListener(
          new OneShotLayoutListener(this, v, 3));
      orientationChanged = false;
    }
  }

  @Override
  public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
    this.interceptedTouch = disallowIntercept;
    // When a child takes over, a cancel is fed to the list's gesture detector so it drops any
    // gesture it had begun; the event is recycled afterwards.
    if (disallowIntercept) {
      long now = SystemClock.uptimeMillis();
      MotionEvent event = MotionEvent.obtain(now, now, 3, 0, 0, 0);
      gestureDetector.onTouchEvent(event);
      event.recycle();
    }
  }
}
