/*
 * Counts hits, misses and evictions in three int fields; method a, keyed by code, gives back the
 * flag byte 1, a descriptor, a blank copy, a ggo, the default or the parser.
 */
package unnamed;

public final class Metrics extends ggt implements gia {
  private Metrics() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Code 1 always answers with the byte 1; arg is ignored by every branch of a.
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new Metrics();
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
          synchronized (Metrics.class) {
            parser = PARSER;
            if (parser == null) {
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

  public static final Metrics DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Metrics();
    ggt.z(Metrics.class, DEFAULT_INSTANCE);
  }

  public int hits_;

  public int misses_;

  public int evictions_;

  private static volatile gig PARSER;
}
