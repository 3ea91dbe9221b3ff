/*
 * A protobuf-lite style message type whose behaviour is the dynamicMethod dispatch ProtoBase
 * calls. Its single default instance is built and registered with ProtoBase when the class loads,
 * so every dispatch case that returns or wraps DEFAULT_INSTANCE finds it set.
 */
package unnamed;

public final class NestedChildMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final NestedChildMessage DEFAULT_INSTANCE;

  static {
    NestedChildMessage defaultInstance = new NestedChildMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(NestedChildMessage.class, defaultInstance);
  }

  private NestedChildMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The operation number is one-based; subtracting one maps it onto cases 0 to 6, and any other
    // number yields null.
    switch (method - 1) {
      case 0:
        // Always reports initialized (1), and case 1 ignores the value it is handed.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new NestedChildMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(NestedChildMessage.class);
      default:
        return null;
    }
  }
}
