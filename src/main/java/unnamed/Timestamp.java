/*
 * Message type with int flags and long startMs and endMs, served through dynamicMethod with a
 * ProtoLiteBuilder; ContainerBatch and ContainerSpec hold one each.
 */
package unnamed;

public final class Timestamp extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final Timestamp defaultInstance = new Timestamp();
  public int flags;
  public long startMs;
  public long endMs;

  static {
    ProtoLiteBase.registerDefaultInstance(Timestamp.class, defaultInstance);
  }

  private Timestamp() {
    DefaultStateHolder holder = DefaultStateHolder.instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        // Fixed answer, since no initialization state is stored.
        return (byte) 1;

      case 2: {
        Object[] objects = {"", "", ""};
        Timestamp instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      case 3:
        return new Timestamp();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      // PARSER is volatile, so a parser installed under the lock is seen fully built by threads
      // that read it without locking.
      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (Timestamp.class) {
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
        // Every unmatched code, 2 included, throws NullPointerException.
        throw null;
    }
  }
}
