package unnamed;

/**
 * The drag tracker of SnapRecyclerView: the down, move and up points of a touch and the direction
 * of the latest move, kept by a DragVelocityTracker.
 */
public final class TouchTracker {
  private final DragVelocityTracker tracker;

  public TouchTracker() {
    this.tracker = new DragVelocityTracker();
  }

  /** A snapshot of another tracker's state. */
  public TouchTracker(TouchTracker other) {
    this.tracker = new DragVelocityTracker(other.tracker);
  }

  public void down(float x, float y) {
    tracker.start(x, y);
  }

  public void move(float x, float y) {
    tracker.move(x, y);
  }

  public void up(float x, float y) {
    tracker.update(x, y);
  }

  public boolean isDraggingUp() {
    return tracker.isUp();
  }

  public boolean isDraggingDown() {
    return tracker.isDown();
  }
}
