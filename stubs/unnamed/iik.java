package unnamed;

/**
 * Stands in for a protobuf util holder under an obfuscated name: b is
 * com.google.protobuf.util.Timestamps.fromMillis, giving the Timestamp as ihu; a is
 * Timestamps.toMillis.
 */
public final class iik {

  private iik() {}

  public static ihu b(long millis) {
    return ProtoTimestamp.ofMillis(ihu.class, millis);
  }

  public static long a(ihu timestamp) {
    return TimestampConverter.toMillis(timestamp);
  }
}
