/*
 * Describes a message type with two int fields and a string, whose default instance is registered
 * with ggt; a dispatches by number as in ApiSelection, but kind 7 returns a parser that is made
 * lazily.
 */
package unnamed;

public final class AsrServiceInfo extends ggt implements gia {
  public static final AsrServiceInfo DEFAULT_INSTANCE;
  private static volatile gig PARSER;

  public int b;
  public int c;
  public String d;

  static {
    AsrServiceInfo defaultInstance = new AsrServiceInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ggt.z(AsrServiceInfo.class, defaultInstance);
  }

  private AsrServiceInfo() {
    d = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new gik(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AsrServiceInfo();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is built once through double-checked locking: the volatile PARSER is read
        // again under the lock, so two threads never both create one.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (AsrServiceInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ggp(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
