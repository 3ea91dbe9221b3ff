package unnamed;

public final class ief extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ief DEFAULT_INSTANCE;

  static {
    ief defaultInstance = new ief();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ief.class, defaultInstance);
  }

  private ief() {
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
        return new ief();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ief.class);
      default:
        return null;
    }
  }
}
