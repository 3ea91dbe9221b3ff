/*
 * A message type with one default instance, registered with ProtoBase at class load; dynamicMethod
 * answers numbered requests with a new instance, a builder, the default instance or ProtoBase's
 * parser for the class.
 */
package unnamed;

public final class ValueMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ValueMessage DEFAULT_INSTANCE;

  static {
    ValueMessage defaultInstance = new ValueMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
  }

  private ValueMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from one, so method 1 lands in case 0; other numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ValueMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ValueMessage.class);
      default:
        return null;
    }
  }
}
