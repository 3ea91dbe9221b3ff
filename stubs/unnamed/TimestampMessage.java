package unnamed;

/** Stands in for com.google.protobuf.Timestamp under another name; see ProtoTimestamp. */
public final class TimestampMessage extends ProtoTimestamp {

  public static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();

  static {
    registerDefaultInstance(TimestampMessage.class, DEFAULT_INSTANCE);
  }

  private TimestampMessage() {}
}
