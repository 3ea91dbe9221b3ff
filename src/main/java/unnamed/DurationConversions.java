package unnamed;

import java.time.Duration;

/** The bounds a length in seconds saturates at when it is turned into a Duration. */
public final class DurationConversions {
  /** The longest Duration. */
  public static final Duration MAX_DURATION = Duration.ofSeconds(Long.MAX_VALUE, 999_999_999);
  /** The most negative Duration. */
  public static final Duration MIN_DURATION = Duration.ofSeconds(Long.MIN_VALUE);
  /** -2^63: a length in seconds at or below it saturates at MIN_DURATION. */
  public static final double MIN_SECONDS = -9.223372036854776E18;

  private DurationConversions() {}
}
