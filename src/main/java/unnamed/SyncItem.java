/*
 * Holds a digest, a nested Metrics, an attempt count and a seconds value, and is nested in
 * SyncRequest; method a supplies the default, copies, descriptor and parser.
 */
package unnamed;

public final class SyncItem extends ggt implements gia {
  private SyncItem() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SyncItem();
      case 4:
        {
          return new ggo(DEFAULT_INSTANCE);
        }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        gig parser = PARSER;
        if (parser == null) {
          synchronized (SyncItem.class) {
            parser = PARSER;
            if (parser == null) {
              // ggp receives DEFAULT_INSTANCE, so the parser is tied to this class's default
              // object.
              parser = new ggp(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw null;
  }

  public static final SyncItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SyncItem();
    ggt.z(SyncItem.class, DEFAULT_INSTANCE);
  }

  public gfv digest_ = gfv.b;

  /**
   * metrics_ starts as null until set; unlike the gfv and int fields beside it, it has no
   * initializer.
   */
  public Metrics metrics_;

  public int attempts_;

  public int seconds_;

  private static volatile gig PARSER;
}
