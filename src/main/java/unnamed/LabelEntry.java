package unnamed;

/**
 * Holds a title, a name, raw data, a rank and a bitField0 word. Method a returns its default,
 * copies, descriptor and parser, and for code 5 an ifv built on the default rather than a ggo.
 */
public final class LabelEntry extends ggt implements gia {
  private LabelEntry() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new LabelEntry();
      case 4:
        {
          // Unlike the other records here, code 5 yields an ifv whose type argument is inferred
          // from DEFAULT_INSTANCE.
          return new ifv<>(DEFAULT_INSTANCE);
        }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        gig parser = PARSER;
        if (parser == null) {
          synchronized (LabelEntry.class) {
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

  /**
   * Every branch of a that returns or wraps the default uses this object.
   */
  public static final LabelEntry DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LabelEntry();
    ggt.z(LabelEntry.class, DEFAULT_INSTANCE);
  }

  public String title_ = "";
  /** The label's name, as the custom sound model update keys its features. */
  public String name = "";

  public gfv raw_ = gfv.b;

  public int rank_;

  private static volatile gig PARSER;
  /** Presence bits of the optional fields, set by the builders that fill them. */
  public int bitField0;
}
