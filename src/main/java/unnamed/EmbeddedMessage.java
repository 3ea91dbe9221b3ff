/*
 * A message class with two strings and several int fields, holding one default instance made when
 * the class loads; its dispatch method turns request numbers into that instance, new instances or
 * helper objects.
 */
package unnamed;

public final class EmbeddedMessage extends iga implements iha {
  public static final EmbeddedMessage DEFAULT_INSTANCE;

  public int bitField0;
  public String packageName;

  // The presence bits and the package name under the names other builds' callers write them by.
  public int bitField;
  public int bitField0_;
  public int presenceBits;
  public String packageName_;

  static {
    // The default instance is stored in DEFAULT_INSTANCE before it is passed on, so the dispatch
    // cases below can use it.
    EmbeddedMessage defaultInstance = new EmbeddedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(EmbeddedMessage.class, defaultInstance);
  }

  /**
   * Both name fields start as empty strings, not null.
   */
  private EmbeddedMessage() {
    packageName = "";
    packageName_ = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Requests count from 1, so method 1 lands on case 0, and 0 or any number above 7 returns
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", "", ""};
        return new ihj(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EmbeddedMessage();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(EmbeddedMessage.class);
      default:
        return null;
    }
  }
}
