/*
 * Message type with two ProtoMaps, first and second, each starting as ProtoMap.empty. Its message
 * info carries FloatDefaults and MessageDefaults metadata, describing string-keyed float and
 * message entries.
 */
package unnamed;

public final class PairOfValues extends ProtoLiteBase
    implements ProtoDynamicMethods {
  private static volatile ProtoParser PARSER;
  public static final PairOfValues defaultInstance = new PairOfValues();
  private ProtoMap first = ProtoMap.empty;
  private ProtoMap second = ProtoMap.empty;

  static {
    ProtoLiteBase.registerDefaultInstance(PairOfValues.class, defaultInstance);
  }

  private PairOfValues() {
    EmptyProtoList emptyList = EmptyProtoList.empty;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0) {
    // Method 1 gives 1, 3 the message info, 4 a new instance, 5 a ProtoLiteBuilder, 6 the default
    // instance and 7 the shared parser; anything else throws.
    switch (method - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] objects = {"", FloatDefaults.defaults, "", MessageDefaults.defaults};
        PairOfValues instance = defaultInstance;
        return new ProtoMessageInfo(instance, "", objects);
      }

      case 3:
        return new PairOfValues();

      case 4:
        return new ProtoLiteBuilder(defaultInstance);

      case 5:
        return defaultInstance;

      case 6: {
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (PairOfValues.class) {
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
