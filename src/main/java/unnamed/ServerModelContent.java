/*
 * Message type with a ModelInfo and a LabelInfo field, one default instance built at class load,
 * and a numbered method a that answers requests for instances and helper objects.
 */
package unnamed;

public final class ServerModelContent extends iga implements iha {
  public static final ServerModelContent DEFAULT_INSTANCE;

  public ModelInfo modelInfo;
  public LabelInfo labelInfo;

  static {
    ServerModelContent defaultInstance = new ServerModelContent();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(ServerModelContent.class, defaultInstance);
  }

  private ServerModelContent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Cases run from method minus one, so a(1, arg) returns the byte 1 and a(4, arg) returns a new
    // empty instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ServerModelContent();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(ServerModelContent.class);
      default:
        return null;
    }
  }
}
