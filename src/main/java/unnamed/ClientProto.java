/*
 * Builds one default instance when the class loads and hands the class and instance to iga.J. The
 * method a maps codes, counted from 1, to: the byte 1, null, an ihj over the default instance, a
 * new instance, an ifv over the default instance, the default instance, or iga.E's result for the
 * class.
 */
package unnamed;

public final class ClientProto extends iga implements iha {
  public static final ClientProto DEFAULT_INSTANCE;

  static {
    ClientProto defaultInstance = new ClientProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ClientProto.class, defaultInstance);
  }

  private ClientProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ClientProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ClientProto.class);
      default:
        return null;
    }
  }
}
