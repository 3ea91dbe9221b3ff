/*
 * A message type holding a single list field b, with one default instance made at class load and
 * registered through ggt.z. Its a method answers request numbers 1 to 7, and ensureEventsIsMutable
 * readies b before it is changed.
 */
package unnamed;

public final class EventLogBatch extends ggt implements gia {
  public static final EventLogBatch DEFAULT_INSTANCE;
  private static volatile gig PARSER;

  public ghe b;

  static {
    EventLogBatch defaultInstance = new EventLogBatch();
    DEFAULT_INSTANCE = defaultInstance;
    ggt.z(EventLogBatch.class, defaultInstance);
  }

  private EventLogBatch() {
    // Every new instance, the default one included, starts with b set to gij.a.
    b = gij.a;
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", ""};
        return new gik(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new EventLogBatch();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // This is the same double-checked lazy creation as in the other types: the second read
        // under the lock keeps racing threads from storing two parsers.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (EventLogBatch.class) {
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

  /**
   * Call this before changing b. An unmodifiable list is swapped for mutableCopy's result, and a
   * modifiable one is left in place.
   */
  void ensureEventsIsMutable() {
    if (!b.isModifiable()) {
      b = mutableCopy(b);
    }
  }
}
