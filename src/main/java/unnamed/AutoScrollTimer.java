package unnamed;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/** Timer that moves the list toward its scroll offset on every tick while running. */
public final class AutoScrollTimer extends CountDownTimer {

  private final WeakReference<TextFlowRecyclerView> recyclerRef;

  /** Whether the timer is running. */
  public boolean running;

  /** The caption list this timer moves instead, when built for a SnapRecyclerView. */
  private final WeakReference<SnapRecyclerView> snapRef;

  /** Moves a SnapRecyclerView toward its maxScrollOffset, by at least its scrollStep a tick. */
  public AutoScrollTimer(long period, SnapRecyclerView recycler) {
    super(Long.MAX_VALUE, period);
    recyclerRef = new WeakReference<>(null);
    snapRef = new WeakReference<>(recycler);
  }

  public AutoScrollTimer(long period, TextFlowRecyclerView recycler) {
    // The Long.MAX_VALUE duration keeps the timer ticking every period until it is cancelled.
    super(Long.MAX_VALUE, period);
    recyclerRef = new WeakReference<>(recycler);
    snapRef = null;
  }

  @Override
  public final void onFinish() {
    // Restarting on finish keeps the timer ticking, and running stays true.
    start();
  }

  /** Stops scrolling, if it's currently scrolling. */
  public final void stopScrolling() {
    if (running) {
      cancel();
      running = false;
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The weak reference does not keep the list alive. Once the list is gone, the timer stops
    // itself.
    if (snapRef != null) {
      SnapRecyclerView list = snapRef.get();
      if (list == null) {
        stopScrolling();
        return;
      }
      if (!list.isAtEnd()) {
        // maxScrollOffset has no bound away from the end: jump to the last row first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return;
      }
      int offset = list.computeVerticalScrollOffset();
      int target = list.maxScrollOffset();
      if (offset < target) {
        int delta = target - offset;
        list.scrollBy(0, Math.min(delta, Math.max(list.scrollStep, delta / 4)));
      } else if (offset - target > 1) {
        int delta = offset - target;
        list.scrollBy(0, -Math.min(delta, Math.max(list.scrollStep, delta / 4)));
      }
      return;
    }
    TextFlowRecyclerView recycler = recyclerRef.get();

    if (recycler == null) {
      stopScrolling();
      return;
    }

    if (!recycler.isLastItemVisible()) {
      recycler.scrollToBottom();
      return;
    }

    // Move a quarter of the remaining distance, at least one step, toward the target offset.
    int scrollExtent = recycler.computeVerticalScrollOffset();
    int scrollOffset = recycler.getScrollOffset();
    if (scrollExtent < scrollOffset) {
      int delta = scrollOffset - scrollExtent;
      // Example with step 10: a delta of 100 scrolls 25, a delta of 20 scrolls 10, and a delta of
      // 6 scrolls 6. The move never passes the target.
      recycler.scrollBy(0, Math.min(delta, Math.max(getScrollStep(), delta / 4)));
    } else if (scrollExtent - scrollOffset > 1) {
      int delta = scrollExtent - scrollOffset;
      recycler.scrollBy(0, -Math.min(delta, Math.max(getScrollStep(), delta / 4)));
    }
  }

  /** Starts scrolling, if it isn't currently scrolling. */
  public final void startScrolling() {
    // Repeated calls while running do not restart the countdown.
    if (!running) {
      running = true;
      start();
    }
  }

  /** Returns the smallest distance to scroll in one tick. */
  private int getScrollStep() {
    // Returns 0 once the list has been collected.
    if (recyclerRef.get() == null) {
      return 0;
    }
    TextFlowRecyclerView recycler = recyclerRef.get();
    return recycler.scrollStep;
  }
}
