package unnamed;

/** State information about scrolling and recent user interaction events. */
public final class ScrollState {
  public boolean paused;
  public boolean fling;
  final TextFlowRecyclerView recycler;
  public int state;
  public int lastPosition;

  public ScrollState(TextFlowRecyclerView recycler) {
    this.recycler = recycler;
    state = 0;
    // A lastPosition of -1 still allows the timer to run; only 0 blocks it.
    lastPosition = -1;
  }

  /** Sets whether automatic scrolling is paused and updates the timer. */
  public final void setPaused(boolean selected) {
    paused = selected;
    updateTimer();
  }

  /** Runs the scroll timer only while idle, not paused and near the end of the list. */
  public final void updateTimer() {
    // Any state other than 1 or 2 counts as idle. Every other path stops the timer, which does
    // nothing when it is not running.
    if (state != 1 && state != 2 && !paused && lastPosition != 0) {
      if (recycler.isNearEnd()) {
        recycler.scrollController.startScrolling();
        return;
      }
    }
    recycler.scrollController.stopScrolling();
  }
}
