package unnamed;

/**
 * An event at a point in time, in milliseconds, with a direction; events are matched to the
 * nearest key in time (DispatchFunction kind 9) and ordered by time, then direction
 * (SortingComparator kind 4).
 */
public final class TimedEvent {
  public final long timestampMillis;
  public final int direction;

  public TimedEvent(long timestampMillis, int direction) {
    this.timestampMillis = timestampMillis;
    this.direction = direction;
  }

  public long getTimestamp() {
    return timestampMillis;
  }
}
