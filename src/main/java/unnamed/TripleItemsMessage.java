/*
 * Registers a shared default TripleItemsMessage with iga.J and answers iga's numbered requests in
 * a, handing out an ifx over the default. Its three igl lists are paired in the schema data with
 * ResultMessage, one string each. A cached byte e holds the answer a(1, …) gives.
 */
package unnamed;

public final class TripleItemsMessage extends ify
    implements iha {
  public static final TripleItemsMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  private byte e = 2;
  public igl b;
  public igl c;
  public igl d;

  static {
    TripleItemsMessage defaultInstance = new TripleItemsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(TripleItemsMessage.class, defaultInstance);
  }

  private TripleItemsMessage() {
    // All three fields start as the same ihi.a object, so until one is reassigned they are one
    // reference.
    ihi emptyList = ihi.a;
    this.b = emptyList;
    this.c = emptyList;
    this.d = emptyList;
  }

  @Override
  protected final Object a(int method, Object fromExtension) {

    // No case 1 exists, so a(2, x) sets e to 0 for a null x and to 1 otherwise, then returns null;
    // a(1, …) returns e, which is 2 before that.
    switch (method - 1) {
      case 0:
        return e;
      case 2:
        Object[] data =
            new Object[] {
                "",
                ResultMessage.class,
                "",
                ResultMessage.class,
                "",
                ResultMessage.class
            };
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new TripleItemsMessage();
      case 4:
        return new ifx(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(TripleItemsMessage.class);
      default:
        e =
            fromExtension == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
