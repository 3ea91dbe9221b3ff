/*
 * A message type holding an untyped payload_ beside an int payloadCase_, with a shared default
 * instance built as the class loads.
 */
package unnamed;

public final class DetectionEvent extends iga implements iha {
  public static final DetectionEvent DEFAULT_INSTANCE;

  public int payloadCase_;
  public Object payload_;

  static {
    DetectionEvent defaultInstance = new DetectionEvent();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(DetectionEvent.class, defaultInstance);
  }

  private DetectionEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Numbers shift down by one: 3 yields an ihj over the default instance, 7 the result of iga.E
    // for this class, and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectionEvent();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(DetectionEvent.class);
      default:
        return null;
    }
  }
}
