/*
 * Pairs a flags word with an items list held in a ghe; a is the one entry point for its default,
 * fresh copies, descriptor, ggo wrapper and shared parser.
 */
package unnamed;

public final class OptionList extends ggt implements gia {
  private OptionList() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Session.class is the third descriptor element, so building this descriptor refers to the
        // Session type defined beside it.
        Object[] objects = {"", "", Session.class};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new OptionList();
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
          synchronized (OptionList.class) {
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

  public static final OptionList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OptionList();
    ggt.z(OptionList.class, DEFAULT_INSTANCE);
  }

  public int flags_;

  public ghe items_ = gij.a;

  private static volatile gig PARSER;
}
