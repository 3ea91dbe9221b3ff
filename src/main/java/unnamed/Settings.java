/*
 * Message type holding a GroupMap, an igl records field and a bit field; it extends ify instead of
 * iga, and its case 4 makes an ifx rather than an ifv.
 */
package unnamed;

public final class Settings extends ify implements iha {
  public static final Settings DEFAULT_INSTANCE;

  public int bitField0;
  public GroupMap groups;
  public igl records;

  static {
    Settings defaultInstance = new Settings();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(Settings.class, defaultInstance);
  }

  private Settings() {
    // records starts as ihi.a rather than null.
    records = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Settings();
      case 4:
        return new ifx<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(Settings.class);
      default:
        return null;
    }
  }
}
