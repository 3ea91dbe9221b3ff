/*
 * Message type without declared fields: a static block registers its single default instance, and
 * dynamicMethod answers ProtoBase's numbered requests with that instance.
 */
package unnamed;

public final class TaggedMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final TaggedMessage DEFAULT_INSTANCE;

  static {
    TaggedMessage defaultInstance = new TaggedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(TaggedMessage.class, defaultInstance);
  }

  private TaggedMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Selectors are one-based: method 1 reaches case 0 and returns byte 1, method 7 returns the
    // parser, and 0 or anything past 7 returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TaggedMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(TaggedMessage.class);
      default:
        return null;
    }
  }
}
