/*
 * A message type with a public name field. Loading the class creates DEFAULT_INSTANCE and
 * registers it through iga.J, and a answers the base class's numbered requests.
 */
package unnamed;

public final class TimerStatProto extends iga implements iha, igz {
  public static final TimerStatProto DEFAULT_INSTANCE;

  public ProtoName name;

  static {
    TimerStatProto defaultInstance = new TimerStatProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(TimerStatProto.class, defaultInstance);
  }

  private TimerStatProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Subtracting one maps method 1 to case 0, which returns 1 as a byte; numbers outside 1 to 7
    // fall through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TimerStatProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(TimerStatProto.class);
      default:
        return null;
    }
  }
}
