/*
 * Message type holding one ProtoMap, value, starting as ProtoMap.empty; its message info carries
 * the Int64FloatDefaults metadata. dynamicMethod serves framework requests and always reports 1
 * for method 1.
 */
package unnamed;

public final class NestedMessage extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final NestedMessage defaultInstance = new NestedMessage();
  private ProtoMap value = ProtoMap.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(NestedMessage.class, defaultInstance);
  }

  private NestedMessage() {
    DefaultValueHolder holder = DefaultValueHolder.instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] objects = {"", Int64FloatDefaults.defaults};
        NestedMessage instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      case 3:
        return new NestedMessage();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (NestedMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoInstanceParser(defaultInstance);
              PARSER = parser;
            }
          }
        }
        return parser;
      }

      // Codes outside 1 and 3 through 7, including 2, end here; throwing null raises a
      // NullPointerException, so no initialization state is ever stored.
      default:
        throw null;
    }
  }
}
