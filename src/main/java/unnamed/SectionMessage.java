/*
 * Keeps one default instance, registered with ProtoBase at class load, and serves ProtoBase's
 * numbered requests through dynamicMethod.
 */
package unnamed;

public final class SectionMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SectionMessage DEFAULT_INSTANCE;

  static {
    SectionMessage defaultInstance = new SectionMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SectionMessage.class, defaultInstance);
  }

  private SectionMessage() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests count from 1: request 3 returns the ProtoInfo built over the default instance,
    // request 5 a MessageBuilder, and numbers outside 1 to 7 null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SectionMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SectionMessage.class);
      default:
        return null;
    }
  }
}
