/*
 * A message type whose value field is an Object paired with an int valueCase; its default instance
 * is registered with iga.J when the class loads, and a answers numbered requests for that default,
 * new instances, a builder and a parser.
 */
package unnamed;

public final class BooleanOption extends iga implements iha {
  public static final BooleanOption DEFAULT_INSTANCE;

  public int valueCase;
  public Object value;

  static {
    BooleanOption defaultInstance = new BooleanOption();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(BooleanOption.class, defaultInstance);
  }

  private BooleanOption() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Method 1 (case 0) returns the byte 1 and method 2 (case 1) returns null; neither case reads
    // any field or arg, so both results are the same for every instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BooleanOption();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(BooleanOption.class);
      default:
        return null;
    }
  }
}
