/*
 * A message type holding two booleans and a bit field; its single default instance is made and
 * handed to iga.J in the static block before any other use, and a dispatches by number among that
 * default, new instances, a builder and a parser.
 */
package unnamed;

public final class BiasingOptions extends iga implements iha {
  public static final BiasingOptions DEFAULT_INSTANCE;

  public int bitField0;
  public boolean primaryEnabled;
  public boolean secondaryEnabled;

  static {
    BiasingOptions defaultInstance = new BiasingOptions();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(BiasingOptions.class, defaultInstance);
  }

  private BiasingOptions() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Cases are keyed on method minus one: method 4 gives case 3, a new empty BiasingOptions,
    // while method 6 gives case 5, the shared DEFAULT_INSTANCE itself.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BiasingOptions();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(BiasingOptions.class);
      default:
        return null;
    }
  }
}
