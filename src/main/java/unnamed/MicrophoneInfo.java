/*
 * A message type holding a name, an address and an int type plus a bit field, around one shared
 * default instance made at class load.
 */
package unnamed;

public final class MicrophoneInfo extends ProtoBase implements ProtoMessageOrBuilder {
  public static final MicrophoneInfo DEFAULT_INSTANCE;

  public int bitField;
  public String name;
  public String address;
  public int type;

  // The presence bits under the name another build's callers write them by.
  public int presenceBits;

  static {
    MicrophoneInfo defaultInstance = new MicrophoneInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(MicrophoneInfo.class, defaultInstance);
  }

  /**
   * Both strings start empty rather than null, so a new instance, the default included, can be
   * read without null checks. type and the bit fields start at 0.
   */
  private MicrophoneInfo() {
    name = "";
    address = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new MicrophoneInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(MicrophoneInfo.class);
      default:
        return null;
    }
  }
}
