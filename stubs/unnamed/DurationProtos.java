package unnamed;

import java.time.Duration;

/** Stands in for the Duration conversion of com.google.protobuf.util (JavaTimeConversions.toProtoDuration). */
public final class DurationProtos {

  private DurationProtos() {}

  public static DurationProto toProto(Duration duration) {
    return ProtoDuration.of(DurationProto.class, duration);
  }
}
