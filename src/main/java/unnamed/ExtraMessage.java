/*
 * A message type whose default instance is made at class load and registered through
 * ProtoBase.registerDefaultInstance. Its dynamicMethod answers request numbers 1 to 7 and gives
 * null for others.
 */
package unnamed;

public final class ExtraMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ExtraMessage DEFAULT_INSTANCE;

  static {
    ExtraMessage defaultInstance = new ExtraMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ExtraMessage.class, defaultInstance);
  }

  private ExtraMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ExtraMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // No parser is cached in this class: each request 7 calls ProtoBase.parserFor again.
        return ProtoBase.parserFor(ExtraMessage.class);
      default:
        return null;
    }
  }
}
