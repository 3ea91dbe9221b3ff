/*
 * Stores three float components as a lite protobuf-style message, answering generic operations
 * through dispatch by operation number. The single default instance is registered when the class
 * loads, and callers share one parser built the first time ordinal 6 is requested.
 */
package unnamed;

public final class VectorProto extends ProtoLiteBase implements ProtoDynamicMethods {
    @Override
    public Object dispatch(int methodToInvoke, Object arg) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VectorProto();
            case 4:
                // The builder is seeded with the default instance, not with this object.
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (VectorProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    /**
     * No initializers, so every component of a new or default instance reads 0.0f.
     */
    public float valueX;
    public float valueY;
    public float valueZ;
    public int bitField;

    private static volatile ProtoParser PARSER;
    public static final VectorProto DEFAULT_INSTANCE;
    static {
        VectorProto defaultInstance = new VectorProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(VectorProto.class, defaultInstance);
    }

    private VectorProto() {}
}
