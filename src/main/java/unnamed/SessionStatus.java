/*
 * Message type with two int fields, status and errorType, one default instance registered with
 * ProtoBase at class load, and a numbered dynamicMethod.
 */
package unnamed;

public final class SessionStatus extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SessionStatus DEFAULT_INSTANCE;

  public int status;
  public int errorType;

  static {
    SessionStatus defaultInstance = new SessionStatus();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SessionStatus.class, defaultInstance);
  }

  /**
   * Private and empty, so both ints start at zero.
   */
  private SessionStatus() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // dynamicMethod(5, arg) returns a MessageBuilder over the default instance; dynamicMethod(7,
    // arg) asks ProtoBase for a parser of this class.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionStatus();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SessionStatus.class);
      default:
        return null;
    }
  }
}
