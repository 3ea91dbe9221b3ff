package unnamed;

/**
 * Stands in for com.google.protobuf.Duration: seconds and nanos of the same sign, nanos within
 * plus or minus 999,999,999. DurationMessage and DurationProto are the same message under other
 * names.
 */
public class ProtoDuration extends ProtoBase {

  public static final ProtoDuration DEFAULT_INSTANCE = new ProtoDuration();

  public long seconds;
  public int nanos;

  static {
    registerDefaultInstance(ProtoDuration.class, DEFAULT_INSTANCE);
  }

  protected ProtoDuration() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    return dispatchByClass(this, method);
  }

  /** A frozen duration of type (this class or one of its other names). */
  static <T extends ProtoDuration> T of(Class<T> type, long seconds, int nanos) {
    T duration = defaultInstanceOfClass(type).newMutableInstance();
    duration.seconds = seconds;
    duration.nanos = nanos;
    duration.makeImmutable();
    return duration;
  }

  /** From a java.time.Duration, whose negative values keep nanos positive: moved to the sign of seconds. */
  static <T extends ProtoDuration> T of(Class<T> type, java.time.Duration duration) {
    long seconds = duration.getSeconds();
    int nanos = duration.getNano();
    if (seconds < 0 && nanos > 0) {
      seconds += 1;
      nanos -= 1_000_000_000;
    }
    return of(type, seconds, nanos);
  }

  static <T extends ProtoDuration> T ofMillis(Class<T> type, long millis) {
    return of(type, millis / 1000, (int) (millis % 1000) * 1_000_000);
  }
}
