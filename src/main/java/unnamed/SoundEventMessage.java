/*
 * A message type whose default instance is built and registered through ggt.z at class load; its
 * method a answers numbered requests with that instance, new instances, a builder, or a parser
 * made once.
 */
package unnamed;

public final class SoundEventMessage extends ggt implements gia {
  public static final SoundEventMessage a;
  private static volatile gig PARSER;

  public int b;
  public String c;
  public String d;
  public int e;
  public String f;

  static {
    SoundEventMessage defaultInstance = new SoundEventMessage();
    a = defaultInstance;
    ggt.z(SoundEventMessage.class, defaultInstance);
  }

  /**
   * The three string fields start empty, never null.
   */
  private SoundEventMessage() {
    c = "";
    d = "";
    f = "";
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // Method 2 (set the memoized is-initialized byte): a message without required fields keeps none.
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new gik(a, "", objects);
      case 3:
        return new SoundEventMessage();
      case 4:
        return new ggo(a);
      case 5:
        return a;
      case 6:
        // Double-checked creation: the volatile field lets a thread skip the lock once a parser is
        // published, and the second read under the lock keeps racing threads from making two.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (SoundEventMessage.class) {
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
