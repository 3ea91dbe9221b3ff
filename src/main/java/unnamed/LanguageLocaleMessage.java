package unnamed;

public final class LanguageLocaleMessage extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LanguageLocaleMessage DEFAULT_INSTANCE;

  public String languageTag;

  static {
    LanguageLocaleMessage defaultInstance = new LanguageLocaleMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LanguageLocaleMessage.class, defaultInstance);
  }

  private LanguageLocaleMessage() {
    languageTag = "";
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
        return new LanguageLocaleMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LanguageLocaleMessage.class);
      default:
        return null;
    }
  }
}
