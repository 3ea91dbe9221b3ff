package unnamed;

import org.joda.time.Duration;

/** Scrolling settings of SnapRecyclerView. */
public final class ScrollSettings {
  /** The most of the list's height (a fraction) the latest rows may take up at the bottom. */
  public double ratio;
  /** Auto-scroll steps per second. */
  public int minDelay;
  /** How long the list waits before checking again whether to auto-scroll. */
  public Duration duration;
  /** Fling speed past which a fling counts. */
  public int friction;
  public boolean fling;
  public boolean sticky;

  /** Milliseconds between two auto-scroll steps: 60 steps a second give 16 ms. */
  public final long tickInterval() {
    return 1000 / minDelay;
  }
}
