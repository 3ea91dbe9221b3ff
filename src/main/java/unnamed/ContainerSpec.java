/*
 * Message type with a revision, a Timestamp, a CounterWindow, a PairOfValues and a list of
 * entries, served to the framework by dynamicMethod. Its message info names TimedRecord as a class
 * among its entries.
 */
package unnamed;

public final class ContainerSpec extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final ContainerSpec defaultInstance = new ContainerSpec();
  public int revision;
  public Timestamp metadata;
  private CounterWindow window;
  private PairOfValues summary;
  private byte memoizedIsInitialized = 2;
  public ProtoList entries = EmptyProtoList.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(ContainerSpec.class, defaultInstance);
  }

  private ContainerSpec() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // The code is shifted by one, so method 1 reaches case 0 and method 7 reaches case 6; method 2
    // has no case and lands in default with every other unmatched code.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", "", "", TimedRecord.class, ""};
        ContainerSpec instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "",
            objects);
      }

      case 3:
        return new ContainerSpec();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ContainerSpec.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoInstanceParser(defaultInstance);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      // Records 1 when arg0 is non-null and 0 when it is null, then returns null.
      default:
        memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
