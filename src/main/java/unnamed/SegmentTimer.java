package unnamed;

import java.time.Instant;

/**
 * The start instant of a transcription segment, or none while no segment runs (the shape of an
 * optional value). NullSegmentTimerFactory.INSTANCE is the one without a start.
 */
public abstract class SegmentTimer {

  SegmentTimer() {}

  /** A segment started at the given instant. */
  public static SegmentTimer of(Instant start) {
    return new Started(start);
  }

  /** The same as of(start). */
  public static SegmentTimer start(Instant start) {
    return of(start);
  }

  /** True once the segment has a start instant. */
  public abstract boolean isValid();

  public final boolean isStarted() {
    return isValid();
  }

  /** The start instant; throws IllegalStateException when there is none. */
  public abstract Object get();

  public final Object getTime() {
    return get();
  }

  private static final class Started extends SegmentTimer {
    private final Instant start;

    Started(Instant start) {
      this.start = java.util.Objects.requireNonNull(start);
    }

    @Override
    public boolean isValid() {
      return true;
    }

    @Override
    public Object get() {
      return start;
    }
  }

  static final class NotStarted extends SegmentTimer {
    // The empty timer: no segment runs, so it never has a start instant.
    @Override
    public boolean isValid() {
      return false;
    }

    @Override
    public Object get() {
      throw new IllegalStateException("The segment has not started.");
    }
  }
}
