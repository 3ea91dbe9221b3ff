/*
 * Carries a Header plus size and capacity counts; callers reach its default, new copies,
 * descriptor and parser only through a, keyed by a small integer code.
 */
package unnamed;

public final class Batch extends ggt implements gia {
  private Batch() {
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
        return new Batch();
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
          // Locking on the class and rereading PARSER lets just one thread build the ggp, so every
          // caller shares a single parser instance.
          synchronized (Batch.class) {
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

  public static final Batch DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Batch();
    ggt.z(Batch.class, DEFAULT_INSTANCE);
  }

  public Header header_;

  public int size_;

  public int capacity_;

  private static volatile gig PARSER;
}
