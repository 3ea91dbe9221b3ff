/*
 * Registers a shared default TimeRangeMessage with iga.J and answers iga's numbered requests in a.
 * It holds an int b, two longs c and d and a private int e. The schema data it gives ihj is four
 * strings and no message classes.
 */
package unnamed;

public final class TimeRangeMessage extends iga
    implements iha {
  public static final TimeRangeMessage DEFAULT_INSTANCE;
  // Field names are resolved reflectively by the message schema.
  public int b;
  public long c;
  public long d;
  private int e;

  static {
    // Built through the public int constructor, which ignores its argument; a(4, …) uses it too.
    TimeRangeMessage defaultInstance = new TimeRangeMessage(0);
    DEFAULT_INSTANCE = defaultInstance;
    iga.J(TimeRangeMessage.class, defaultInstance);
  }

  private TimeRangeMessage() {}

  @Override
  protected final Object a(int method, Object fromExtension) {

    // a(1, …) returns 1; a(3, …) builds the ihj; a(4, …) through a(7, …) give a new instance, an
    // ifv, the default and iga.E's result; a(2, …) and other numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        Object[] data =
            new Object[] {
                "",
                "",
                "",
                ""
            };
        return new ihj(DEFAULT_INSTANCE, "", data);
      case 3:
        return new TimeRangeMessage(0);
      case 4:
        return new ifv(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(TimeRangeMessage.class);
      default:
        break;
    }
    return null;
  }

  public TimeRangeMessage(int value) {}
}
