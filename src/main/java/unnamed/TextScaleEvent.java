/*
 * Carries a setting type, a scale and a change source, all zero until set, plus one shared default
 * instance made at class load; method a answers numbered requests from it.
 */
package unnamed;

public final class TextScaleEvent extends iga implements iha {
  public static final TextScaleEvent DEFAULT_INSTANCE;

  public int bitField0_;
  public int settingType_;
  public float scale_;
  public int changeSource_;

  static {
    TextScaleEvent defaultInstance = new TextScaleEvent();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(TextScaleEvent.class, defaultInstance);
  }

  private TextScaleEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Code 6 lands on case 5 and returns the shared default; any code outside 1 to 7 gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TextScaleEvent();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(TextScaleEvent.class);
      default:
        return null;
    }
  }
}
