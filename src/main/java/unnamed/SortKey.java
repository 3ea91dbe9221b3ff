package unnamed;

import java.time.Duration;

public final class SortKey implements Comparable<SortKey> {

  public String label;
  public final int retryLimit;
  public final int baseline;
  public final int startDelay;
  public final int maxWords;
  public final int queueSize;
  public final int titleResId;
  public final Duration timeout;
  public final int iconResId;

  /**
   * Copies the options. baseline is always 0, and label is not set here.
   */
  public SortKey(TtsOptions opts) {
    this.retryLimit = opts.retryLimit;
    this.baseline = 0;
    this.startDelay = opts.startDelay;
    this.maxWords = opts.maxWords;
    this.queueSize = opts.queueSize;
    this.titleResId = opts.titleResId;
    this.timeout = opts.timeout;
    this.iconResId = opts.iconResId;
  }

  /**
   * Orders by iconResId alone. Subtracting one on both sides leaves the order unchanged.
   */
  @Override
  public int compareTo(SortKey other) {
    // Zero means unset and cannot be compared.
    if (iconResId != 0 && other.iconResId != 0) return Integer.compare(iconResId - 1, other.iconResId - 1);
    throw null;
  }
}
