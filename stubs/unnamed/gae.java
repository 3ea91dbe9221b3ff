package unnamed;

/** Stands in for com.google.protobuf.Timestamp (obfuscated), a its default instance; see ProtoTimestamp. */
public final class gae extends ProtoTimestamp {

  public static final gae a = new gae();

  static {
    registerDefaultInstance(gae.class, a);
  }

  private gae() {}
}
