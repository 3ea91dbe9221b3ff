/*
 * Message type carrying a SessionSetup and an int requestCase, with one default instance made at
 * class load and a numbered method a.
 */
package unnamed;

public final class SessionRequest extends iga implements iha {
  public static final SessionRequest DEFAULT_INSTANCE;

  public int requestCase;
  public SessionSetup setup;

  static {
    SessionRequest defaultInstance = new SessionRequest();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SessionRequest.class, defaultInstance);
  }

  private SessionRequest() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // a(6, arg) lands on case 5 and returns the DEFAULT_INSTANCE object itself rather than a copy;
    // a(2, arg) returns null whatever arg is.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionRequest();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SessionRequest.class);
      default:
        return null;
    }
  }
}
