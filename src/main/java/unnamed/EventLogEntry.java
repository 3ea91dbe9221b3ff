/*
 * A message type whose one default instance is kept in the static field a, not in a
 * DEFAULT_INSTANCE field, and is registered through ggt.z at class load. Its a method answers
 * request numbers 1 to 7, giving null otherwise.
 */
package unnamed;

public final class EventLogEntry extends ggt implements gia {
  public static final EventLogEntry a;
  private static volatile gig PARSER;

  public int b;
  public Object c;

  static {
    EventLogEntry defaultInstance = new EventLogEntry();
    a = defaultInstance;
    ggt.z(EventLogEntry.class, defaultInstance);
  }

  private EventLogEntry() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request 4 reaches case 3, the only path besides class load that calls the private
    // constructor.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // Setting the memoized is-initialized byte: nothing to keep, the message has no required fields.
        return null;
      case 2:
        Object[] objects = {"", "", "", ""};
        return new gik(a, "", objects);
      case 3:
        return new EventLogEntry();
      case 4:
        return new ggo(a);
      case 5:
        return a;
      case 6:
        // Built at most once under the class lock; later calls return the stored parser without
        // locking.
        gig parser = PARSER;
        if (parser == null) {
          synchronized (EventLogEntry.class) {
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
