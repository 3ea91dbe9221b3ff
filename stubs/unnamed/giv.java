package unnamed;

/**
 * Stands in for com.google.protobuf.Timestamp under the obfuscated name of the usage-metrics build
 * (EventLog's times, SoundEventSettings.e), a its default instance; see ProtoTimestamp.
 */
public final class giv extends ProtoTimestamp {

  public static final giv a = new giv();

  static {
    registerDefaultInstance(giv.class, a);
  }

  private giv() {}
}
