package unnamed;

/** Holds the segment timer that has no start (no segment is running). */
public final class NullSegmentTimerFactory {
  public static final SegmentTimer INSTANCE = new SegmentTimer.NotStarted();

  private NullSegmentTimerFactory() {}
}
