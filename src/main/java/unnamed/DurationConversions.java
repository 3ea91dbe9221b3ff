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

  /** A length in microseconds (as graph timestamps count) as a Duration. */
  public static Duration longToDuration(long micros) {
    return Duration.ofSeconds(Math.floorDiv(micros, 1_000_000L), Math.floorMod(micros, 1_000_000L) * 1_000L);
  }

  /** A Duration in microseconds (as graph timestamps count), saturating at the long range. */
  public static long durationToLong(Duration duration) {
    try {
      return Math.addExact(Math.multiplyExact(duration.getSeconds(), 1_000_000L), duration.getNano() / 1_000L);
    } catch (ArithmeticException e) {
      return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
    }
  }

  private DurationConversions() {}
}
