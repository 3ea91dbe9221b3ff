package unnamed;

/** Stands in for com.google.protobuf.util.Timestamps. */
public final class ProtoTimes {

  private ProtoTimes() {}

  public static TimestampValue fromMillis(long millis) {
    // This stub makes no range check, unlike Timestamps.fromMillis, which throws
    // IllegalArgumentException when the time is out of range.
    return ProtoTimestamp.ofMillis(TimestampValue.class, millis);
  }
}
