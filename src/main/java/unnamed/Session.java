/*
 * Carries an index, column and row counts, a nested TextEntry and a depth; its method a gives out
 * the default, new copies, the descriptor, a ggo wrapper and the parser.
 */
package unnamed;

public final class Session extends ggt implements gia {
  private Session() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Five object entries, more than any other record here.
        Object[] objects = {"", "", "", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new Session();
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
          // Holding the Session class lock means only one thread at a time can run the first-time
          // parser creation.
          synchronized (Session.class) {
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

  public static final Session DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Session();
    ggt.z(Session.class, DEFAULT_INSTANCE);
  }

  public int index_;

  public int cols_;

  public int rows_;

  public TextEntry entry_;

  public int depth_;

  private static volatile gig PARSER;
}
