/*
 * Message class with one list field, labels, which starts as ihi.a, and a default instance
 * registered through iga.J when the class loads.
 */
package unnamed;

public final class LabelInfo extends iga implements iha {
  public static final LabelInfo DEFAULT_INSTANCE;

  public igl labels;

  static {
    LabelInfo defaultInstance = new LabelInfo();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(LabelInfo.class, defaultInstance);
  }

  private LabelInfo() {
    labels = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbers start at 1: a(4, null) reaches case 3 and returns a new LabelInfo, while a(6, null)
    // reaches case 5 and returns the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new LabelInfo();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(LabelInfo.class);
      default:
        return null;
    }
  }
}
