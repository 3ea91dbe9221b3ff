/*
 * Holds a label, a blob and a weight and is nested in Session; method a yields its default, new
 * blank copies, the descriptor, a ggo wrapper and a cached parser by integer code.
 */
package unnamed;

public final class TextEntry extends ggt implements gia {
  private TextEntry() {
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
        return new TextEntry();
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
          synchronized (TextEntry.class) {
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

  public static final TextEntry DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TextEntry();
    ggt.z(TextEntry.class, DEFAULT_INSTANCE);
  }

  /**
   * label_ starts as an empty string, never null, in both the default and the copies made by code
   * 4.
   */
  public String label_ = "";

  public gfv blob_ = gfv.b;

  public int weight_;

  private static volatile gig PARSER;
}
