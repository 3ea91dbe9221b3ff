/*
 * Keeps one default instance, registered with iga when the class loads, and answers iga's numbered
 * requests in a.
 */
package unnamed;

public final class ScribeLogEvent extends iga implements iha {
  public static final ScribeLogEvent DEFAULT_INSTANCE;

  public int payloadCase;
  public Object payload;

  // The event oneof under the names another build's callers write it by.
  public int eventCase_;
  public Object event_;

  static {
    ScribeLogEvent defaultInstance = new ScribeLogEvent();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ScribeLogEvent.class, defaultInstance);
  }

  private ScribeLogEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers start at 1: request 4 makes a new instance, request 6 returns the default
    // one, and numbers outside 1 to 7 give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ScribeLogEvent();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // No parser is cached here; each request asks iga.E for this class.
        return iga.E(ScribeLogEvent.class);
      default:
        return null;
    }
  }
}
