package unnamed;

import org.joda.time.Duration;

/**
 * No defaults: numbers start at 0 and delay at null.
 */
public final class TextFlowConfig {
  public int maxLines;
  public double scrollOffset;
  public float speed;
  public Duration delay;
  public float marginPx;
  public int repeatCount;
  /** Whether links in the transcript are made clickable. */
  public boolean linkifyEnabled;
  /** Whether rows offer the translate action (some app handles the translate intent). */
  public boolean translateEnabled;
}
