/*
 * A begin and end pair of ints, nested in AccountRecord and DeviceRecord; method a yields its
 * default, blank copies, descriptor, ggo wrapper and cached parser.
 */
package unnamed;

public final class Range2 extends ggt implements gia {
  private Range2() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new Range2();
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
          synchronized (Range2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ggp(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        // Once set, PARSER is never replaced, so repeated code 7 calls return the same ggp.
        return parser;
      }
    }
    throw null;
  }

  /**
   * Built once by the static block; code 6 hands out this very object, never a copy.
   */
  public static final Range2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Range2();
    ggt.z(Range2.class, DEFAULT_INSTANCE);
  }

  public int begin_;

  public int end_;

  private static volatile gig PARSER;
}
