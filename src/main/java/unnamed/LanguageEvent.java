/*
 * Message class that declares no fields; it registers one default instance at class load and
 * answers ProtoBase's numbered dispatch calls.
 */
package unnamed;

public final class LanguageEvent extends ProtoBase implements ProtoMessageOrBuilder {
  public static final LanguageEvent DEFAULT_INSTANCE;

  static {
    LanguageEvent defaultInstance = new LanguageEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefaultInstance(LanguageEvent.class, defaultInstance);
  }

  /**
   * Private, so new instances come only from the static block and from dispatch case 3, that is
   * method 4.
   */
  private LanguageEvent() {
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
        return new LanguageEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return ProtoBase.parserFor(LanguageEvent.class);
      default:
        return null;
    }
  }
}
