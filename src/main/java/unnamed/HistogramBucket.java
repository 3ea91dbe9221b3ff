package unnamed;

/**
 * The frame statistics gathered for one histogram of FrameMetricsRecorder's shared map: counts and
 * sums of frame durations and of lateness past the frame deadline, plus the two bucket arrays the
 * recorder indexes (duration buckets 0..28, delay buckets 0..51).
 */
public final class HistogramBucket {
  /** Whether lateness past the deadline is added to delaySumNanos. */
  public boolean measureEnabled;
  public int sampleCount;
  public int droppedCount;
  public long delaySumNanos;
  /** Set when a negative time made delaySumNanos unreliable. */
  public boolean delayOverflowed;
  public int maxDelayMillis;
  public int delayedCount;
  public long delayedMillisSum;
  public int slowCount;
  public long slowMillisSum;
  public int maxDurationMillis;
  public long durationMillisSum;
  public final int[] delayBuckets = new int[52];
  public final int[] durationBuckets = new int[29];
}
