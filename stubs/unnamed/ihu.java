package unnamed;

/** Stands in for com.google.protobuf.Timestamp (obfuscated), a its default instance; see ProtoTimestamp. */
public final class ihu extends ProtoTimestamp {

  public static final ihu a = new ihu();

  static {
    registerDefaultInstance(ihu.class, a);
  }

  private ihu() {}
}
