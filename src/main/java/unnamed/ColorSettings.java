package unnamed;

public final class ColorSettings extends ProtoBase implements ProtoMessageOrBuilder {
  public static final ColorSettings DEFAULT_INSTANCE;

  static {
    ColorSettings defaultInstance = new ColorSettings();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(ColorSettings.class, defaultInstance);
  }

  private ColorSettings() {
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
        return new ColorSettings();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(ColorSettings.class);
      default:
        return null;
    }
  }
}
