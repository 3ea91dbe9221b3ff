/*
 * A deprecated record with no fields of its own. Its method a still serves the usual codes,
 * returning a descriptor built from a fixed info string and no object array.
 */
package unnamed;

@Deprecated
public final class LegacyStub extends ggt implements gia {
  private LegacyStub() {
    gij emptyList = gij.a;
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        String info = "\0\0";
        // Passes null where the other records pass an object array; this class declares no
        // instance fields.
        return new gik(DEFAULT_INSTANCE, info, null);
      case 3:
        return new LegacyStub();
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
          synchronized (LegacyStub.class) {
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

  public static final LegacyStub DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LegacyStub();
    ggt.z(LegacyStub.class, DEFAULT_INSTANCE);
  }

  private static volatile gig PARSER;
}
