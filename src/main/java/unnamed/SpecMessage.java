/*
 * Defines a field-free message type around one default instance handed to
 * ProtoBase.registerDefaultInstance when the class loads, whose dynamicMethod serves the base
 * type's numbered requests.
 */
package unnamed;

public final class SpecMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SpecMessage DEFAULT_INSTANCE;

  static {
    SpecMessage defaultInstance = new SpecMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SpecMessage.class, defaultInstance);
  }

  private SpecMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 7 reaches case 6 and returns the parser for SpecMessage; numbers below 1 or above 7
    // fall to default and give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpecMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SpecMessage.class);
      default:
        return null;
    }
  }
}
