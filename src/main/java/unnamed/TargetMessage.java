/*
 * Field-less message type whose static block registers one shared default instance, which
 * dynamicMethod uses to serve ProtoBase's numbered requests.
 */
package unnamed;

public final class TargetMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TargetMessage DEFAULT_INSTANCE;

  static {
    TargetMessage defaultInstance = new TargetMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TargetMessage.class, defaultInstance);
  }

  private TargetMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 makes selectors one-based: method 5 reaches case 4 and gets a builder over
    // DEFAULT_INSTANCE, and values outside 1 to 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TargetMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TargetMessage.class);
      default:
        return null;
    }
  }
}
