package unnamed;

import org.joda.time.Duration;

/** Configuration values for the text flow list and its scrolling. */
public final class ScrollConfig {
  public int minHeight;

  /** Number of scroll updates per second. */
  public int maxHeight;

  /** Wait before auto-scrolling starts. */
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

  /** The most of the list's height (a fraction) that the latest text may take up at the bottom. */
  public double ratio;

  /** Least height (px) the latest text keeps at the bottom while scrolling is paused. */
  public int fixedMinHeight;

  /** Least number of scroll updates per second. */
  public int minRate;

  /** Whether the list may be dragged while it auto-scrolls. */
  public boolean draggable;

  /** Whether the anchor row stays fixed on screen. */
  public boolean fixedAnchor;

  /** Least number of updates the end of a scroll is spread over. */
  public int minEndDelay;

  /** Wait after the last text before auto-scrolling ends. */
  public Duration endDelay;

  /** Distance (px) from the end within which the list counts as at the end. */
  public float threshold;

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
    ratio = other.ratio;
    fixedMinHeight = other.fixedMinHeight;
    minRate = other.minRate;
    draggable = other.draggable;
    fixedAnchor = other.fixedAnchor;
    minEndDelay = other.minEndDelay;
    endDelay = other.endDelay;
    threshold = other.threshold;
  }

  public ScrollConfig() {
  }

  /** Returns the interval between scroll updates. */
  public final Duration getPeriod() {
    // The result is whole milliseconds: maxHeight 30 gives 33 ms. A value of 0 throws
    // ArithmeticException. Above 1000 it stays 1 ms: a 0 ms period would make the auto-scroll
    // timer tick again at once, forever, and starve the main thread.
    return Duration.millis(Math.max(1, 1000 / maxHeight));
  }
}
