/*
 * Message type with no fields of its own, one default instance made at class load, and a numbered
 * method a.
 */
package unnamed;

public final class SessionProto extends iga implements iha {
  public static final SessionProto DEFAULT_INSTANCE;

  static {
    SessionProto defaultInstance = new SessionProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SessionProto.class, defaultInstance);
  }

  /**
   * Private, so only this class makes instances.
   */
  private SessionProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Unlisted numbers, such as 0 or 8, fall to default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SessionProto.class);
      default:
        return null;
    }
  }
}
