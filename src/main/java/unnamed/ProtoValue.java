package unnamed;

public final class ProtoValue extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ProtoValue DEFAULT_INSTANCE;

  static {
    ProtoValue defaultInstance = new ProtoValue();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ProtoValue.class, defaultInstance);
  }

  private ProtoValue() {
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
        return new ProtoValue();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ProtoValue.class);
      default:
        return null;
    }
  }
}
