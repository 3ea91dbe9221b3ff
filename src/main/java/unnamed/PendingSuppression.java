package unnamed;

import java.time.Duration;

/**
 * A sound whose alerts are held back for a while, as the pause preference stores it
 * ("label,minutes"): the label and how long the hold lasts.
 */
public final class PendingSuppression {
  public final String label;
  public final Duration duration;

  public PendingSuppression(String label, Duration duration) {
    this.label = label;
    this.duration = duration;
  }
}
