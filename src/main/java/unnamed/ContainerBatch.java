/*
 * Message type that answers framework requests through one numeric dispatch, dynamicMethod: the
 * stored initialization byte, a ProtoMessageInfo built on the shared default instance, a new
 * instance, a builder, the default instance, or a lazily made shared parser. The default instance
 * is created and registered during class initialization, before any request can run.
 */
package unnamed;

public final class ContainerBatch extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final ContainerBatch defaultInstance = new ContainerBatch();
  public int count;
  public Timestamp header;
  private PairOfValues summary;
  /**
   * Starts at 2, which the default case never writes; after that case runs it holds only 0 or 1.
   */
  private byte memoizedIsInitialized = 2;
  public ProtoList items = EmptyProtoList.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(ContainerBatch.class, defaultInstance);
  }

  private ContainerBatch() {
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", "", "", TimedRecord.class};
        ContainerBatch instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "",
            objects);
      }

      case 3:
        return new ContainerBatch();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ContainerBatch.class) {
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
