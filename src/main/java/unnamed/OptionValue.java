package unnamed;

public final class OptionValue extends ProtoBase implements ProtoMessageOrBuilder {
  public static final OptionValue DEFAULT_INSTANCE;

  public int index_;
  public String text_;
  public int type_;

  static {
    OptionValue defaultInstance = new OptionValue();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(OptionValue.class, defaultInstance);
  }

  private OptionValue() {
    text_ = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new OptionValue();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(OptionValue.class);
      default:
        return null;
    }
  }
}
