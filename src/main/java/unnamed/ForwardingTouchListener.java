package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A touch listener that forwards touch events from the source view to a
 * popup list once a drag gesture leaves the source view.
 */
public abstract class ForwardingTouchListener
    implements View.OnTouchListener, View.OnAttachStateChangeListener {

  /**
   * True while events go to the popup; onTouch sets it from each event's result, and detaching
   * clears it.
   */
  public boolean active;
  /**
   * Pointer id taken on ACTION_DOWN, or -1 after detach; only this pointer is checked against the
   * slop and passed to the popup.
   */
  private int activePointerId;

  public final View view;

  private final float touchSlop;
  private final int tapTimeout;
  private final int longPressTimeout;

  private Runnable tapRunnable;
  private Runnable longPressRunnable;

  /**
   * Scratch buffer reused by getLocationOnScreen, so forwarding an event allocates no array.
   */
  private final int[] location = new int[2];

  /** Create a new filter to attach to the view. */
  public ForwardingTouchListener(View view) {
    this.view = view;
    this.view.setLongClickable(true);
    // Listens for attach changes so forwarding state is reset when the view leaves its window.
    this.view.addOnAttachStateChangeListener(this);

    final ViewConfiguration config =
        ViewConfiguration.get(view.getContext());
    this.touchSlop = config.getScaledTouchSlop();
    this.tapTimeout = ViewConfiguration.getTapTimeout();
    // Midpoint of the tap and long-press timeouts. For example, 100 ms and 500 ms give 300 ms,
    // which is earlier than the platform long press whenever the tap timeout is shorter.
    this.longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
  }

  /**
   * @return the popup to forward events to, or {@code null}
   */
  public abstract ListViewHost getPopup();

  /**
   * Subclasses return {@code true} to forward following events to the popup.
   */
  public boolean shouldForward() {
    throw null;
  }

  /**
   * Dismisses the popup if it is active.
   *
   * @return {@code true} to stop forwarding events to the popup
   */
  protected boolean dismissPopup() {
    final ListViewHost popup = getPopup();
    if (popup != null && popup.isActive()) {
      popup.dismiss();
    }
    return true;
  }

  /**
   * Cancels the pending runnables associated with this listener.
   */
  public final void cancelPendingRunnables() {
    if (longPressRunnable != null) {
      view.removeCallbacks(longPressRunnable);
    }

    if (tapRunnable != null) {
      view.removeCallbacks(tapRunnable);
    }
  }

  @Override
  public final void onViewAttachedToWindow(View v) {}

  @Override
  public final void onViewDetachedFromWindow(View v) {
    // Make sure we reset forwarding.
    active = false;

    // Always cancel the active pointer.
    activePointerId = -1;

    if (tapRunnable != null) {
      view.removeCallbacks(tapRunnable);
    }
  }

  /**
   * Handles forwarding touch events to the popup not trapping forwarded events
   * in a cycle.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // The handler is chosen from the state before this event, so the event that starts forwarding
    // is not itself forwarded.
    final boolean wasForwarding = active;
    final boolean forwarding;
    if (wasForwarding) {
      forwarding = onTouchForwarded(event);
    } else {
      forwarding = onTouchObserved(event);
    }

    active = forwarding;
    // The event that ends forwarding is still consumed, so the source view never sees the tail of
    // a forwarded gesture.
    return forwarding || wasForwarding;
  }

  /**
   * Handles forwarding touch events to the popup forwarding events during the
   * current gesture even if the user moves outside of the popup bounds.
   */
  private boolean onTouchForwarded(MotionEvent event) {
    final ListViewHost popup = getPopup();
    if (popup != null && popup.isActive()) {
      final View listView = popup.getListView();
      if (listView != null) {
        final PopupView v = (PopupView) listView;
        if (v.isShown()) {
          // A history-free copy is offset below so the caller's event is left unchanged; the copy
          // is recycled after use.
          final MotionEvent eventCopy = MotionEvent.obtainNoHistory(event);
          // Translate from the source view's coordinates to the list's coordinates.
          final int[] location = this.location;
          // Shift by the source's screen position, then back by the list's. Source point (10,20)
          // with the source at (100,200) and the list at (50,150) becomes (60,70).
          view.getLocationOnScreen(location);
          eventCopy.offsetLocation(location[0], location[1]);
          listView.getLocationOnScreen(location);
          eventCopy.offsetLocation(-location[0], -location[1]);
          final boolean handled = v.forwardTouchEvent(eventCopy, activePointerId);
          eventCopy.recycle();

          final int action = event.getActionMasked();
          // Keep forwarding only while the popup handles the event and the gesture has not ended.
          if (handled && action != MotionEvent.ACTION_UP
              && action != MotionEvent.ACTION_CANCEL) {
            return true;
          }
        }
      }
    }

    // The gesture ended or there is no shown popup: stop forwarding unless dismissPopup returns
    // false.
    return !dismissPopup();
  }

  /**
   * Watches a gesture before forwarding. Returns true once the tracked pointer leaves the view
   * plus slop and shouldForward agrees. A disabled view never starts forwarding.
   */
  private boolean onTouchObserved(MotionEvent event) {
    boolean forwarding = false;

    if (view.isEnabled()) {
      final int actionMasked = event.getActionMasked();
      switch (actionMasked) {
        case MotionEvent.ACTION_DOWN:
          // Only the first pointer of the gesture is tracked.
          activePointerId = event.getPointerId(0);

          // Create and show the delayed runnables.
          if (tapRunnable == null) {
            // Runnables are created once and reused; each down posts them again, and up, cancel or
            // leaving the slop removes them.
            tapRunnable = new ForwardingRunnable(this, 17, null);
          }

          view.postDelayed(tapRunnable, tapTimeout);

          if (longPressRunnable == null) {
            longPressRunnable = new ForwardingRunnable(this, 18, null);
          }

          view.postDelayed(longPressRunnable, longPressTimeout);
          break;
        case MotionEvent.ACTION_UP:
          cancelPendingRunnables();
          break;
        case MotionEvent.ACTION_MOVE:
          final int activePointerIndex =
              event.findPointerIndex(activePointerId);
          // A negative index means the tracked pointer is not in this event, so the move is
          // ignored.
          if (activePointerIndex >= 0) {
            final float x = event.getX(activePointerIndex);
            final float y = event.getY(activePointerIndex);
            // Leaving the view plus slop stops both timers and keeps ancestors from intercepting
            // the drag, even when forwarding does not start.
            if (!pointInView(x, y, touchSlop)) {
              cancelPendingRunnables();
              view.getParent().requestDisallowInterceptTouchEvent(true);
              if (shouldForward()) {
                forwarding = true;
              }
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          cancelPendingRunnables();
          break;
      }
    }

    // Make sure we cancel any ongoing source event stream.
    if (forwarding) {
      final long now = SystemClock.uptimeMillis();
      final MotionEvent event2 = MotionEvent.obtain(
          now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
      view.onTouchEvent(event2);
      event2.recycle();
    }

    return forwarding;
  }

  /**
   * Whether the point lies within the source view, extended by {@code slop}
   * on every side.
   */
  private boolean pointInView(float x, float y, float slop) {
    // Local coordinates, with width and height taken from the edges. With slop 8 and width 100, x
    // from -8 up to but not including 108 counts as inside.
    return x >= -slop
        && y >= -slop
        && x < (view.getRight() - view.getLeft()) + slop
        && y < (view.getBottom() - view.getTop()) + slop;
  }
}
