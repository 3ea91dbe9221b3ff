/*
 * Holds a message with a list field c and a long field d, plus one shared instance a that the
 * static block creates and hands to ggt.z. The method a(int, Object) answers numbered requests
 * from that instance: it builds new objects, wraps a in ggo or ggp, or returns a.
 */
package unnamed;

public final class gjw extends ggt implements gia {
  public static final gjw a;
  private static volatile gig PARSER;

  public ghe c;
  public long d;

  static {
    gjw defaultInstance = new gjw();
    a = defaultInstance;
    ggt.z(gjw.class, defaultInstance);
  }

  private gjw() {
    c = gij.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers start at 1, so 1 to 7 map to cases 0 to 6. Any other number falls to default
    // and gets null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // SET_MEMOIZED_IS_INITIALIZED: no required fields, nothing to remember (as generated).
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new gik(a, "", objects);
      case 3:
        return new gjw();
      case 4:
        return new ggo(a);
      case 5:
        return a;
      case 6:
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // a fully built ggp. The second read inside the lock stops two threads from each creating
        // a parser.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (gjw.class) {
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

  /** Makes the label list c modifiable (ensureCIsMutable). */
  void c() {
    if (!c.isModifiable()) {
      c = mutableCopy(c);
    }
  }
}
