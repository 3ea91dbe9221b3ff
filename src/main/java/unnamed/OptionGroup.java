/*
 * Keeps a list of entries in a ghe, starting from gij.a, plus a mode number; method a exposes its
 * default, copies, descriptor and parser.
 */
package unnamed;

public final class OptionGroup extends ggt implements gia {
  private OptionGroup() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The object array lists Chunk.class after two strings, and it is the only class reference
        // that gik gets for this record.
        Object[] objects = {"", "", Chunk.class};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new OptionGroup();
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
          synchronized (OptionGroup.class) {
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

  public static final OptionGroup DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OptionGroup();
    ggt.z(OptionGroup.class, DEFAULT_INSTANCE);
  }

  /**
   * entries_ starts as the shared gij.a value, the same value that OptionList.items_ starts from.
   */
  public ghe entries_ = gij.a;

  public int mode_;

  private static volatile gig PARSER;
}
