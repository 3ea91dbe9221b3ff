/*
 * Message type holding a language code string and a bit field, with one default instance
 * registered with ProtoBase at class load and a numbered dynamicMethod.
 */
package unnamed;

public final class SessionLanguageInfo extends ProtoBase implements ProtoMessageOrBuilder {
  public static final SessionLanguageInfo DEFAULT_INSTANCE;

  public int bitField0;
  public String languageCode;

  static {
    SessionLanguageInfo defaultInstance = new SessionLanguageInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(SessionLanguageInfo.class, defaultInstance);
  }

  private SessionLanguageInfo() {
    // languageCode starts non-null, so a fresh or default instance reads back a string rather than
    // null.
    languageCode = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // dynamicMethod(4, arg) lands on case 3 and returns a fresh instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionLanguageInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(SessionLanguageInfo.class);
      default:
        return null;
    }
  }
}
