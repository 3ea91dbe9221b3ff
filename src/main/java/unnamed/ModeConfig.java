/*
 * A message type with a bit field and two int modes. Its default instance is made when the class
 * loads and handed to iga.J, and method a returns it, fresh instances or a builder over it.
 */
package unnamed;

public final class ModeConfig extends iga implements iha {
  public static final ModeConfig DEFAULT_INSTANCE;

  public int bitField0;
  public int mode;
  public int extendedMode;

  static {
    ModeConfig defaultInstance = new ModeConfig();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ModeConfig.class, defaultInstance);
  }

  private ModeConfig() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Shifted by one: method 6 lands on case 5, the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ModeConfig();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ModeConfig.class);
      default:
        return null;
    }
  }
}
