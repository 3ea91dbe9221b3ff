/*
 * Holds a signature, a nested SyncItem, a sequence number and a retry count; method a, keyed by
 * integer code, returns its default, copies, descriptor, ggo wrapper or parser.
 */
package unnamed;

public final class SyncRequest extends ggt implements gia {
  private SyncRequest() {
  }

  @Override
  public final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", ""};
        String info = "";
        return new gik(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new SyncRequest();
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
          synchronized (SyncRequest.class) {
            parser = PARSER;
            // The second null check inside the lock stops two threads that both saw null from each
            // building a ggp.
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

  public static final SyncRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SyncRequest();
    ggt.z(SyncRequest.class, DEFAULT_INSTANCE);
  }

  public gfv signature_ = gfv.b;

  public SyncItem item_;

  public int sequence_;

  public int retries_;

  private static volatile gig PARSER;
}
