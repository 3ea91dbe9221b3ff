/*
 * Stores a payload, a count and a version; all access to its default, fresh copies, gik
 * descriptor, ggo wrapper and lazily built parser goes through method a.
 */
package unnamed;

public final class SessionState extends ggt implements gia {
  private SessionState() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      // case 0 answers code 1, since the switch subtracts one before matching.
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SessionState();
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
          synchronized (SessionState.class) {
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
    // Any unmatched code ends here with a NullPointerException, never a null return.
    throw null;
  }

  public static final SessionState DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SessionState();
    ggt.z(SessionState.class, DEFAULT_INSTANCE);
  }

  public gfv payload_ = gfv.b;

  public int count_;

  public int version_;

  private static volatile gig PARSER;
}
