package unnamed;

/** Stands in for com.google.protobuf.util.Timestamps.toString: RFC 3339 text in UTC. */
public final class TimestampFormat {

  private TimestampFormat() {}

  public static String format(ProtoTimestamp timestamp) {
    return ProtoTimestamp.format(timestamp);
  }
}
