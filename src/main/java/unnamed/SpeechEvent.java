/*
 * A message whose static block registers one default instance; a dispatches on method - 1 to
 * return a flag, a descriptor, a fresh instance, a builder, the default, or a parser made once.
 */
package unnamed;

public final class SpeechEvent extends ggt implements gia {
  public static final SpeechEvent DEFAULT_INSTANCE;
  private static volatile gig PARSER;

  public int kind;
  public Object value;

  static {
    SpeechEvent defaultInstance = new SpeechEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ggt.z(SpeechEvent.class, defaultInstance);
  }

  private SpeechEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new gik(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SpeechEvent();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile read skips the lock once PARSER is set; reading it again inside the lock
        // stops two racing threads from each building a parser.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (SpeechEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ggp(DEFAULT_INSTANCE);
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
