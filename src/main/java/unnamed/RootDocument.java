/*
 * Top-level message type whose fields reference ServiceEnvelope, ListEnvelope, CounterWindow,
 * ExtraInfo, NestedMessage and PairOfValues, plus an int revision. Like the other message types,
 * it answers framework requests in dynamicMethod, here building a ProtoMessageInfo from seven
 * entries and the default instance.
 */
package unnamed;

public final class RootDocument extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final RootDocument defaultInstance = new RootDocument();
  public int revision;
  public ServiceEnvelope envelope;
  public ListEnvelope batch;
  private CounterWindow window;
  private ExtraInfo extra;
  private NestedMessage nested;
  private PairOfValues summary;
  private byte memoizedIsInitialized = 2;

  static {
    ProtoLiteBase.registerDefaultInstance(RootDocument.class, defaultInstance);
  }

  private RootDocument() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", "", "", "", "", ""};
        RootDocument instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "",
            objects);
      }

      case 3:
        return new RootDocument();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      // Example: a first call with method 7 finds PARSER null, takes the class lock, finds it
      // still null and builds one parser from the default instance; every later call returns that
      // same object without locking.
      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (RootDocument.class) {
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
