/*
 * A message type with no fields of its own: it only builds and registers a default instance at
 * class load and answers the numbered requests of a, whose case 2 passes a two-entry object array.
 */
package unnamed;

public final class BundleProto extends iga implements iha {
  public static final BundleProto DEFAULT_INSTANCE;

  static {
    BundleProto defaultInstance = new BundleProto();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(BundleProto.class, defaultInstance);
  }

  private BundleProto() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // The arg parameter is never read, so the result depends only on method; method 5 (case 4)
    // wraps DEFAULT_INSTANCE in a new ifv on each call.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BundleProto();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(BundleProto.class);
      default:
        return null;
    }
  }
}
