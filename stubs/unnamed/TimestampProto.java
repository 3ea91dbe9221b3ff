package unnamed;

/** Stands in for com.google.protobuf.Timestamp under another name; see ProtoTimestamp. */
public final class TimestampProto extends ProtoTimestamp {

  public static final TimestampProto DEFAULT_INSTANCE = new TimestampProto();

  static {
    registerDefaultInstance(TimestampProto.class, DEFAULT_INSTANCE);
  }

  private TimestampProto() {}
}
