package unnamed;

/** Stands in for com.google.protobuf.Timestamp under another name; see ProtoTimestamp. */
public final class TimestampValue extends ProtoTimestamp {

  public static final TimestampValue DEFAULT_INSTANCE = new TimestampValue();

  static {
    registerDefaultInstance(TimestampValue.class, DEFAULT_INSTANCE);
  }

  private TimestampValue() {}
}
