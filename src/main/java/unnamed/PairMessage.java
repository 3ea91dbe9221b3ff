/*
 * Registers one shared default PairMessage with iga.J at class load and answers iga's numbered
 * requests in a. The schema data it hands to ihj names two strings plus VersionMessage and
 * TimeRangeMessage as the message types this one refers to.
 */
package unnamed;

public final class PairMessage extends iga
    implements iha {
  public static final PairMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public Object c;
  public int b = 0;
  public int first;
  public int second;

  static {
    PairMessage defaultInstance = new PairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(PairMessage.class, defaultInstance);
  }

  private PairMessage() {}

  /**
   * Public constructor whose argument is ignored; the private one builds the default instance and
   * every instance a(4, …) returns.
   */
  public PairMessage(int ignored) {
  }

  @Override
  protected final Object a(int method, Object fromExtension) {

    // a(1, …) returns 1; a(3, …) builds the ihj from the data below; a(4, …) through a(7, …) give
    // a new instance, an ifv, the default and iga.E's result; other numbers, a(2, …) included,
    // give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        Object[] data =
            new Object[] {"", "", VersionMessage.class, TimeRangeMessage.class};
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new PairMessage();
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(PairMessage.class);
      default:
        break;
    }
    return null;
  }
}
