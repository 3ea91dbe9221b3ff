/*
 * Message type with no fields of its own, one default instance registered with ProtoBase at class
 * load, and a numbered dynamicMethod that returns fixed answers, new instances, a builder and a
 * parser.
 */
package unnamed;

public final class SessionEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SessionEvent DEFAULT_INSTANCE;

  static {
    SessionEvent defaultInstance = new SessionEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SessionEvent.class, defaultInstance);
  }

  private SessionEvent() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Cases run from method minus one: dynamicMethod(3, arg) builds a ProtoInfo from a two-string
    // array, and 7 asks ProtoBase for a parser.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SessionEvent.class);
      default:
        return null;
    }
  }
}
