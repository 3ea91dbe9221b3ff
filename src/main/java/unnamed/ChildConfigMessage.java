/*
 * A message type with no fields of its own: the static block makes its one default instance and
 * registers it with ProtoBase, and dynamicMethod maps each request code to an object.
 */
package unnamed;

public final class ChildConfigMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ChildConfigMessage DEFAULT_INSTANCE;

  static {
    ChildConfigMessage defaultInstance = new ChildConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ChildConfigMessage.class, defaultInstance);
  }

  private ChildConfigMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes count from 1. So code 1 gives the byte 1, code 3 the message info over the default
    // instance, and code 7 the parser; any other code gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ChildConfigMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ChildConfigMessage.class);
      default:
        return null;
    }
  }
}
