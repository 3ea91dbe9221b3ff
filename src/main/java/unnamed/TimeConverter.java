package unnamed;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

/** Converts between durations and whole microseconds, the unit of the detection graph's clock. */
public final class TimeConverter {
  private TimeConverter() {}

  public static Duration fromMicros(long micros) {
    return Duration.of(micros, ChronoUnit.MICROS);
  }

  /** Whole microseconds; throws ArithmeticException when the duration does not fit in a long. */
  public static long toMicros(Duration duration) {
    return Math.addExact(
        Math.multiplyExact(duration.getSeconds(), 1_000_000L), duration.getNano() / 1_000L);
  }
}
