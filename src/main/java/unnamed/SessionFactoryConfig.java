/*
 * Message type pairing DetectionSettings and AsrSettings with a bit field, with one default
 * instance made at class load and a numbered method a.
 */
package unnamed;

public final class SessionFactoryConfig extends iga implements iha {
  public static final SessionFactoryConfig DEFAULT_INSTANCE;

  public int bitField;
  public DetectionSettings detectionSettings;
  public AsrSettings asrSettings;

  static {
    SessionFactoryConfig defaultInstance = new SessionFactoryConfig();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SessionFactoryConfig.class, defaultInstance);
  }

  /**
   * Private, so instances come only from the static block and from case 3.
   */
  private SessionFactoryConfig() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // The array holds five strings, handed with the default instance to a new ihj.
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionFactoryConfig();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SessionFactoryConfig.class);
      default:
        return null;
    }
  }
}
