/*
 * Message type holding a size and a PairOfValues bounds, dispatched through dynamicMethod with a
 * ProtoLiteBuilder as its builder. It keeps no initialization state: method 1 always returns 1.
 */
package unnamed;

public final class CounterWindow extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final CounterWindow defaultInstance = new CounterWindow();
  private int size;
  private PairOfValues bounds;

  static {
    ProtoLiteBase.registerDefaultInstance(CounterWindow.class, defaultInstance);
  }

  private CounterWindow() {
    DefaultValueHolder holder = DefaultValueHolder.instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] objects = {"", ""};
        CounterWindow instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      case 3:
        return new CounterWindow();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      // Double-checked creation: the volatile read lets later calls skip the lock, and the second
      // null check inside the lock stops two racing threads from each installing a parser.
      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (CounterWindow.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoInstanceParser(defaultInstance);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      default:
        throw null;
    }
  }
}
