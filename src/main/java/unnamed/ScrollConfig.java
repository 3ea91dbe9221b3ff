package unnamed;

import org.joda.time.Duration;

/** Configuration values for the text flow list and its scrolling. */
public final class ScrollConfig {
  public int minHeight;

  /** Number of scroll updates per second. */
  public int maxHeight;

  public Duration startPosition;

  /** Minimum upward fling velocity that is reported as a swipe. */
  public int flingThreshold;

  public boolean animated;

  public boolean enabled;

  public boolean reversed;

  /** Tallest tail row that new text may still be merged into. */
  public int maxMergeHeight;

  /** How long after its timestamp the tail item may still be merged into. */
  public Duration mergeWindow;

  public float textScale;

  /**
   * This is a shallow copy: startPosition and mergeWindow are shared with other.
   */
  public ScrollConfig(ScrollConfig other) {
    minHeight = other.minHeight;
    maxHeight = other.maxHeight;
    startPosition = other.startPosition;
    flingThreshold = other.flingThreshold;
    animated = other.animated;
    enabled = other.enabled;
    reversed = other.reversed;
    maxMergeHeight = other.maxMergeHeight;
    mergeWindow = other.mergeWindow;
    textScale = other.textScale;
  }

  public ScrollConfig() {
  }

  /** Returns the interval between scroll updates. */
  public final Duration getPeriod() {
    // The result is whole milliseconds: maxHeight 30 gives 33 ms. A value of 0 throws
    // ArithmeticException, and any value above 1000 gives 0.
    return Duration.millis(1000 / maxHeight);
  }
}
