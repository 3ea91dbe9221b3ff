/*
 * A message type with a bit field and one boolean switch. Its single default instance is made at
 * class load and passed to ProtoBase.registerDefaultInstance, and dynamicMethod serves it, fresh
 * instances, builders and parsers.
 */
package unnamed;

public final class MicConfigProto extends ProtoBase implements ProtoMessageOrBuilder {
  public static final MicConfigProto DEFAULT_INSTANCE;

  public int bitField0_;
  public boolean enabled;

  static {
    MicConfigProto defaultInstance = new MicConfigProto();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(MicConfigProto.class, defaultInstance);
  }

  /**
   * Private, so the only instances come from the static block and dynamicMethod's new-instance
   * case; enabled starts false.
   */
  private MicConfigProto() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new MicConfigProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(MicConfigProto.class);
      default:
        return null;
    }
  }
}
