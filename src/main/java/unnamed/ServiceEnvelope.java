/*
 * Message type with an Object payload and an int kind starting at 0; its message info names
 * ContainerSpec, ContainerBatch and WindowConfig as classes. dynamicMethod serves the framework's
 * requests and keeps a memoized initialization byte.
 */
package unnamed;

public final class ServiceEnvelope extends ProtoMessageBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final ServiceEnvelope defaultInstance = new ServiceEnvelope();
  public Object payload;
  public int kind = 0;
  /**
   * Starts at 2, a value the default case never writes; afterwards it holds 0 or 1.
   */
  private byte memoizedIsInitialized = 2;

  static {
    ProtoLiteBase.registerDefaultInstance(ServiceEnvelope.class, defaultInstance);
  }

  private ServiceEnvelope() {
    EmptyProtoList emptyList = EmptyProtoList.empty;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // Subtracting 1 maps method codes 1 to 7 onto cases 0 to 6; method 2 becomes case 1, which has
    // no label, so it runs the default.
    switch (method - 1) {
      case 0:
        return memoizedIsInitialized;

      case 2: {
        Object[] objects = {"", "", ContainerSpec.class, ContainerBatch.class, WindowConfig.class};
        ServiceEnvelope instance = defaultInstance;
        return new ProtoMessageInfo(instance,
            "", objects);
      }

      case 3:
        return new ServiceEnvelope();

      case 4:
        return new ProtoMessageBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ServiceEnvelope.class) {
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
