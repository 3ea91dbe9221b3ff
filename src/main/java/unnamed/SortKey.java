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

  /*
   * The same values under the names the banner controller reads them by: the rank orders the
   * banners, id is the icon, maxLength its tint attribute, minLength the title, retries the detail
   * (secondary button) label and delayMillis the action (primary button) label.
   */
  public final int rank;
  public final int id;
  public final int maxLength;
  public final int minLength;
  public final int retries;
  public final int delayMillis;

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
    this.rank = opts.iconResId;
    this.id = opts.retryLimit;
    this.maxLength = opts.startDelay;
    this.minLength = opts.maxWords;
    this.retries = opts.titleResId;
    this.delayMillis = opts.queueSize;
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
