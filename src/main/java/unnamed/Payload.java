package unnamed;

public final class Payload extends ProtoBase implements ProtoMessageOrBuilder {
  public static final Payload DEFAULT_INSTANCE;

  static {
    Payload defaultInstance = new Payload();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(Payload.class, defaultInstance);
  }

  private Payload() {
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
        return new Payload();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(Payload.class);
      default:
        return null;
    }
  }
}
