/*
 * A message type holding one int status field, with a shared default instance created and
 * registered once when the class loads.
 */
package unnamed;

public final class EnqueueStatusProto extends iga implements iha {
  public static final EnqueueStatusProto DEFAULT_INSTANCE;

  public int status;

  static {
    EnqueueStatusProto defaultInstance = new EnqueueStatusProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(EnqueueStatusProto.class, defaultInstance);
  }

  /**
   * Private, so new instances come only from this class: the static block and case 3 of the
   * dispatch method.
   */
  private EnqueueStatusProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Method 4 lands on case 3 and builds a new message whose status is zero.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EnqueueStatusProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(EnqueueStatusProto.class);
      default:
        return null;
    }
  }
}
