/*
 * Message type with client info, an encoding, a language code, a model variant and a
 * RecognitionConfig, plus a bit field, one default instance made at class load and a numbered
 * method a.
 */
package unnamed;

public final class SessionSetup extends iga implements iha {
  public static final SessionSetup DEFAULT_INSTANCE;

  public int bitField0;
  public EmbeddedMessage clientInfo;
  public int encoding;
  public String languageCode;
  public int modelVariant;
  public RecognitionConfig recognitionConfig;

  static {
    SessionSetup defaultInstance = new SessionSetup();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SessionSetup.class, defaultInstance);
  }

  private SessionSetup() {
    // languageCode starts non-null; the other fields keep Java defaults.
    languageCode = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The eight-string array goes with the default instance into a new ihj.
        Object[] objects = {"", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionSetup();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SessionSetup.class);
      default:
        return null;
    }
  }
}
