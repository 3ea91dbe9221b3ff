package unnamed;

/**
 * Stands in for com.google.protobuf.Timestamp: seconds since the Unix epoch and non-negative
 * nanos. TimestampMessage, TimestampProto, TimestampValue, gae and ihu are the same message under
 * other names.
 */
public class ProtoTimestamp extends ProtoBase {

  public static final ProtoTimestamp DEFAULT_INSTANCE = new ProtoTimestamp();

  public long seconds;
  public int nanos;

  static {
    registerDefaultInstance(ProtoTimestamp.class, DEFAULT_INSTANCE);
  }

  protected ProtoTimestamp() {}

  public long getSeconds() {
    return seconds;
  }

  public int getNanos() {
    return nanos;
  }

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    return dispatchByClass(this, method);
  }

  /** A frozen timestamp of type (this class or one of its other names). */
  static <T extends ProtoTimestamp> T of(Class<T> type, long seconds, int nanos) {
    T timestamp = defaultInstanceOfClass(type).newMutableInstance();
    timestamp.seconds = seconds;
    timestamp.nanos = nanos;
    timestamp.makeImmutable();
    return timestamp;
  }

  static <T extends ProtoTimestamp> T ofMillis(Class<T> type, long millis) {
    return of(type, Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1_000_000);
  }

  /** RFC 3339 in UTC, as com.google.protobuf.util.Timestamps.toString writes it. */
  static String format(ProtoTimestamp timestamp) {
    return java.time.Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos).toString();
  }
}
