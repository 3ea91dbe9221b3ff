/*
 * A ProtoBase message with a default instance registered as the class loads; dynamicMethod maps
 * request numbers to a new instance, a MessageBuilder, that default instance or the class's
 * parser.
 */
package unnamed;

public final class ValueTypeMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ValueTypeMessage DEFAULT_INSTANCE;

  static {
    ValueTypeMessage defaultInstance = new ValueTypeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ValueTypeMessage.class, defaultInstance);
  }

  private ValueTypeMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Case 0 gives the byte 1 whatever arg holds, and case 1 gives null.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ValueTypeMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ValueTypeMessage.class);
      default:
        return null;
    }
  }
}
