/*
 * A message type with no instance fields of its own, kept as one default instance built when the
 * class loads and handed to ProtoBase.registerDefaultInstance.
 */
package unnamed;

public final class MetaMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final MetaMessage DEFAULT_INSTANCE;

  static {
    // The instance is stored in DEFAULT_INSTANCE before registration, so dynamicMethod never
    // returns a null default once loading ends.
    MetaMessage defaultInstance = new MetaMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(MetaMessage.class, defaultInstance);
  }

  private MetaMessage() {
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
        return new MetaMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(MetaMessage.class);
      default:
        return null;
    }
  }
}
