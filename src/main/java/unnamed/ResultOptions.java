/*
 * Message type with two boolean switches and a bit field; loading the class creates one default
 * instance and hands it to iga.J, and method a returns or wraps it by number.
 */
package unnamed;

public final class ResultOptions extends iga implements iha {
  public static final ResultOptions DEFAULT_INSTANCE;

  public int bitField0;
  public boolean primaryEnabled;
  public boolean secondaryEnabled;

  static {
    ResultOptions defaultInstance = new ResultOptions();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ResultOptions.class, defaultInstance);
  }

  private ResultOptions() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbers count from 1: 1 gives byte 1, 4 a new ResultOptions, 6 the default instance; 3, 5
    // and 7 wrap the default or the class, and 2 or any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ResultOptions();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ResultOptions.class);
      default:
        return null;
    }
  }
}
