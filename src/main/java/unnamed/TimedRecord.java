/*
 * Message type with a count, a long timestampMs, a StatusFlag, an active flag and a tags list;
 * ContainerBatch, ContainerSpec and ListEnvelope name it as a class in their message info. Its
 * dynamicMethod keeps a memoized initialization byte and builds with ProtoMessageBuilder.
 */
package unnamed;

public final class TimedRecord extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  /**
   * Built during class initialization, then registered by the static block below, which runs after
   * this initializer.
   */
  public static final TimedRecord defaultInstance = new TimedRecord();
  public int count;
  public long timestampMs;
  public StatusFlag status;
  public boolean active;
  private byte memoizedIsInitialized = 2;
  /**
   * Starts as the shared EmptyProtoList.empty rather than null.
   */
  public ProtoList tags = EmptyProtoList.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(TimedRecord.class, defaultInstance);
  }

  private TimedRecord() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", "", "", ""};
        TimedRecord instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "",
            objects);
      }

      case 3:
        return new TimedRecord();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (TimedRecord.class) {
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
