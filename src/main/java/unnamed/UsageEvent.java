/*
 * A message type with one default instance, registered with ggt at class load, whose method a
 * answers numbered requests: new instances, builders, the default instance and a shared, lazily
 * made parser.
 */
package unnamed;

public final class UsageEvent extends ggt implements gia {
  public static final UsageEvent DEFAULT_INSTANCE;
  private static volatile gig PARSER;

  public int eventCase;
  public Object eventValue;

  // The event oneof under the names another build's callers write it by.
  public int valueCase;
  public Object value;

  static {
    UsageEvent defaultInstance = new UsageEvent();
    DEFAULT_INSTANCE = defaultInstance;
    ggt.z(UsageEvent.class, defaultInstance);
  }

  private UsageEvent() {
  }

  @Override
  protected final Object a(int method, Object arg) {
    // Request numbers start at one, so method 1 lands in case 0; any number outside one to seven
    // gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {"", "", "", "", "", ""};
        return new gik(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new UsageEvent();
      case 4:
        return new ggo(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        gig parser = PARSER;
        if (parser == null) {
          // Checked again under the class lock, so racing first calls build only one parser;
          // PARSER being volatile lets later reads skip the lock.
          synchronized (UsageEvent.class) {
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
