/*
 * Holds one string field, c, which starts empty. Its default instance a is built and passed to
 * ggt.z when the class loads, and method a answers numbered requests.
 */
package unnamed;

public final class gjv extends ggt implements gia {
  public static final gjv a;
  private static volatile gig PARSER;

  public String c;

  static {
    gjv defaultInstance = new gjv();
    a = defaultInstance;
    ggt.z(gjv.class, defaultInstance);
  }

  private gjv() {
    c = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // SET_MEMOIZED_IS_INITIALIZED: no required fields, nothing to remember (as generated).
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new gik(a, "", objects);
      case 3:
        return new gjv();
      case 4:
        return new ggo(a);
      case 5:
        return a;
      case 6:
        // The parser is made lazily on the first request; the second read under the lock keeps two
        // racing threads from each storing their own ggp.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (gjv.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ggp(a);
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
