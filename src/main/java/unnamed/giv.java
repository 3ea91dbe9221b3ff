package unnamed;

public final class giv extends ggt implements gia {
  public static final giv a;
  private static volatile gig PARSER;

  static {
    giv defaultInstance = new giv();
    a = defaultInstance;
    ggt.z(giv.class, defaultInstance);
  }

  private giv() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", ""};
        return new gik(a, "", objects);
      case 3:
        return new giv();
      case 4:
        return new ggo(a);
      case 5:
        return a;
      case 6:
        gig parser = PARSER;
        if (parser == null) {
          synchronized (giv.class) {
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
