/*
 * Registers one shared default DefaultMessage with iga.J when the class loads. Its a method then
 * answers numbered requests from iga: an ihj with no field data, a fresh instance, an ifv over the
 * default instance, the default itself or iga.E's result.
 */
package unnamed;

public final class DefaultMessage extends iga
    implements iha {
  public static final DefaultMessage DEFAULT_INSTANCE;
  static {
    DefaultMessage defaultInstance = new DefaultMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(DefaultMessage.class, defaultInstance);
  }

  private DefaultMessage() {
    igb emptyList = igb.a;
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg0) {

    // The number is shifted down by one, so a(1, …) returns the byte 1, a(3, …) the ihj, a(4, …) a
    // new instance, a(5, …) an ifv, a(6, …) the default and a(7, …) iga.E; a(2, …) and any other
    // number give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return new ihj(DEFAULT_INSTANCE, "", null);
      case 3:
        return new DefaultMessage();
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(DefaultMessage.class);
      default:
    }
    return null;
  }
}
