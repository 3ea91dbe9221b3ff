/*
 * A message type with a bit field and a nested Settings value, whose one shared default instance
 * is built and passed to iga.J when the class loads; its dispatch method a answers numbered
 * requests with that default, fresh instances, an ifv builder or a parser.
 */
package unnamed;

public final class BiasingConfig extends iga implements iha {
  public static final BiasingConfig DEFAULT_INSTANCE;

  public int bitField0;
  public Settings settings;

  static {
    BiasingConfig defaultInstance = new BiasingConfig();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(BiasingConfig.class, defaultInstance);
  }

  private BiasingConfig() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The switch is shifted by one, so method 1 lands on case 0 and method 7 on case 6; any number
    // outside 1 to 7 falls to default and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BiasingConfig();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(BiasingConfig.class);
      default:
        return null;
    }
  }
}
