/*
 * Registers one shared default EmptyMessage with iga.J at class load and answers iga's numbered
 * requests in a. Each answer is the byte 1, a data-less ihj, a new instance, an ifv over the
 * default, the default itself or iga.E's result.
 */
package unnamed;

public final class EmptyMessage extends iga
    implements iha {
  public static final EmptyMessage DEFAULT_INSTANCE;
  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(EmptyMessage.class, defaultInstance);
  }

  private EmptyMessage() {
    igb emptyList = igb.a;
  }

  /**
   * Public constructor that ignores its argument; the private no-argument one is what the static
   * block and a(4, …) use.
   */
  public EmptyMessage(int i) {
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg0) {

    // a(1, …) hits case 0 and returns 1, a(3, …) through a(7, …) map to cases 2 to 6, and a(2, …)
    // or any other number returns null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return new ihj(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(EmptyMessage.class);
      default:
    }
    return null;
  }
}
