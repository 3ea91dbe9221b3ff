/*
 * Message type with a bit field and a label string, built like the other messages here: one
 * default instance made at class load and a numbered method a.
 */
package unnamed;

public final class SessionEntry extends iga implements iha {
  public static final SessionEntry DEFAULT_INSTANCE;

  public int bitField0_;
  public String label_;

  static {
    SessionEntry defaultInstance = new SessionEntry();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(SessionEntry.class, defaultInstance);
  }

  private SessionEntry() {
    // A new instance starts with label_ non-null instead of null.
    label_ = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SessionEntry();
      case 4:
        // Case 4 wraps the default instance in a new ifv.
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(SessionEntry.class);
      default:
        return null;
    }
  }
}
