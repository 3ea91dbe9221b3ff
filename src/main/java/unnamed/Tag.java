/*
 * The smallest record here, holding a single string value; method a still answers every code the
 * others answer: a flag byte, a descriptor, a blank Tag, a ggo wrapper, the default or a parser.
 */
package unnamed;

public final class Tag extends ggt implements gia {
  private Tag() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new Tag();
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
          synchronized (Tag.class) {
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
    // Code 2 also ends here, because the switch has no case 1.
    throw null;
  }

  public static final Tag DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Tag();
    ggt.z(Tag.class, DEFAULT_INSTANCE);
  }

  /**
   * value_ starts as the empty string rather than null.
   */
  public String value_ = "";

  private static volatile gig PARSER;
}
