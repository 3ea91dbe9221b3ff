/*
 * Message type wrapping one list, items, whose message info names TimedRecord as a class. Requests
 * arrive through dynamicMethod, and building uses a ProtoLiteBuilder.
 */
package unnamed;

public final class ListEnvelope extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  /**
   * Built before the static block below runs, because static initializers run in textual order.
   */
  public static final ListEnvelope defaultInstance = new ListEnvelope();
  /**
   * Starts at 2; only the default case of dynamicMethod changes it, to 0 for a null arg0 or 1
   * otherwise, and method 1 returns whatever it holds.
   */
  private byte memoizedIsInitialized = 2;
  public ProtoList items = EmptyProtoList.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(ListEnvelope.class, defaultInstance);
  }

  private ListEnvelope() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", TimedRecord.class};
        ListEnvelope instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      case 3:
        return new ListEnvelope();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ListEnvelope.class) {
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
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
