/*
 * A message type whose single shared default instance is created and passed to iga.J when the
 * class loads. The constructor is private, so further instances come only from a.
 */
package unnamed;

public final class TimerProto extends iga implements iha {
  public static final TimerProto DEFAULT_INSTANCE;

  static {
    TimerProto defaultInstance = new TimerProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(TimerProto.class, defaultInstance);
  }

  private TimerProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Method 4 yields a new instance and method 6 the shared default; unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TimerProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(TimerProto.class);
      default:
        return null;
    }
  }
}
