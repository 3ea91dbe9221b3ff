/*
 * A message type with no fields of its own; its one shared default instance is built and
 * registered with iga when the class loads, and a answers the base class's numbered requests.
 */
package unnamed;

public final class InfoProto extends iga implements iha {
  public static final InfoProto DEFAULT_INSTANCE;

  static {
    InfoProto defaultInstance = new InfoProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(InfoProto.class, defaultInstance);
  }

  private InfoProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers start at 1, so method 1 reaches case 0; any number not listed yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new InfoProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(InfoProto.class);
      default:
        return null;
    }
  }
}
