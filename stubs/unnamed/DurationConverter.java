package unnamed;

import java.time.Duration;

/** Stands in for the Duration conversion of com.google.protobuf.util (JavaTimeConversions.toProtoDuration). */
public final class DurationConverter {

  private DurationConverter() {}

  public static ProtoDuration toProto(Duration duration) {
    return ProtoDuration.of(ProtoDuration.class, duration);
  }
}
