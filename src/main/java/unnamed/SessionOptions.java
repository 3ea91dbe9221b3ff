package unnamed;

public final class SessionOptions extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SessionOptions DEFAULT_INSTANCE;

  public boolean flagOne;

  static {
    SessionOptions defaultInstance = new SessionOptions();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SessionOptions.class, defaultInstance);
  }

  private SessionOptions() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionOptions();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SessionOptions.class);
      default:
        return null;
    }
  }
}
