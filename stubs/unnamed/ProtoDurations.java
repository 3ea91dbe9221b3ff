package unnamed;

import java.time.Duration;

/**
 * Stands in for the Duration conversion of com.google.protobuf.util (JavaTimeConversions). The
 * callers of this name keep the result as TimestampValue, the Timestamp message, whose fields
 * (seconds, nanos) are those of a Duration.
 */
public final class ProtoDurations {

  private ProtoDurations() {}

  public static TimestampValue toProto(Duration duration) {
    long seconds = duration.getSeconds();
    int nanos = duration.getNano();
    if (seconds < 0 && nanos > 0) {
      seconds += 1;
      nanos -= 1_000_000_000;
    }
    return ProtoTimestamp.of(TimestampValue.class, seconds, nanos);
  }
}
