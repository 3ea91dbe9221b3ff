/*
 * Wraps a status int and a nested Metrics message; method a dispatches on the code minus one to
 * give its default, copies, descriptor, ggo wrapper or parser.
 */
package unnamed;

public final class ResponseEnvelope extends ggt implements gia {
  private ResponseEnvelope() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        // Code 4 makes a new blank instance through the private constructor, the only way to
        // create one from outside the class.
        return new ResponseEnvelope();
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
          synchronized (ResponseEnvelope.class) {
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

  public static final ResponseEnvelope DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ResponseEnvelope();
    ggt.z(ResponseEnvelope.class, DEFAULT_INSTANCE);
  }

  public int status_;

  public Metrics metrics_;

  private static volatile gig PARSER;
}
