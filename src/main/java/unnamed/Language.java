/*
 * Message class with one string field, languageCode, registered with ProtoBase under its default
 * instance as soon as the class loads.
 */
package unnamed;

public final class Language extends ProtoBase implements ProtoMessageOrBuilder {
  public static final Language DEFAULT_INSTANCE;

  public String languageCode;

  static {
    Language defaultInstance = new Language();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(Language.class, defaultInstance);
  }

  private Language() {
    // Set to the empty string so a freshly built Language, the default one included, starts with
    // no null code.
    languageCode = "";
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
        return new Language();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(Language.class);
      default:
        return null;
    }
  }
}
