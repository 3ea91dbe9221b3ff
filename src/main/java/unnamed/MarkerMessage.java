/*
 * Registers one shared default MarkerMessage with iga.J at class load, then serves iga's numbered
 * requests in a. The answers are the byte 1, an ihj without field data, a new instance, an ifv
 * over the default, the default or iga.E's result.
 */
package unnamed;

public final class MarkerMessage extends iga
    implements iha {
  public static final MarkerMessage DEFAULT_INSTANCE;
  static {
    MarkerMessage defaultInstance = new MarkerMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(MarkerMessage.class, defaultInstance);
  }

  private MarkerMessage() {
    igb emptyList = igb.a;
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg0) {

    // Shifted by one: a(1, …) returns 1, a(3, …) the ihj, a(4, …) a new instance, a(5, …) the ifv,
    // a(6, …) the default and a(7, …) iga.E; anything else, a(2, …) included, is null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return new ihj(DEFAULT_INSTANCE, "", null);
      case 3:
        return new MarkerMessage();
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(MarkerMessage.class);
      default:
    }
    return null;
  }
}
