/*
 * A message with one chunks field whose default instance is registered at class load; a dispatches
 * on method - 1 like the other messages here, its parser coming from iga.E.
 */
package unnamed;

public final class StateProto extends iga implements iha {
  public static final StateProto DEFAULT_INSTANCE;

  public igl chunks;

  static {
    StateProto defaultInstance = new StateProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(StateProto.class, defaultInstance);
  }

  private StateProto() {
    // Every new instance, the default one included, starts with chunks set to ihi.a rather than
    // null.
    chunks = ihi.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StateProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(StateProto.class);
      default:
        return null;
    }
  }
}
