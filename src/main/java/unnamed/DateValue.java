package unnamed;

public final class DateValue extends ProtoBase implements ProtoMessageOrBuilder {
  public static final DateValue DEFAULT_INSTANCE;

  static {
    DateValue defaultInstance = new DateValue();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(DateValue.class, defaultInstance);
  }

  private DateValue() {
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
        return new DateValue();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(DateValue.class);
      default:
        return null;
    }
  }
}
