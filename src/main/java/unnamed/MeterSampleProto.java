/*
 * Represents a lite protobuf-style meter reading with a timestamp, level, peak and count, exposing
 * default instance, new instance, builder and parser through a dispatch switch. The default
 * instance exists from class load; the parser is made once, on first request.
 */
package unnamed;

public final class MeterSampleProto extends ProtoLiteBase implements ProtoDynamicMethods {
    @Override
    public Object dispatch(int methodToInvoke, Object arg) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike the other messages here, the raw descriptor array passed to ProtoRawInfo
                // ends with the shared field verifier object.
                Object[] objects = new Object[]{"", "", "", "", "", ProtoFieldDescriptor.FIELD_VERIFIER};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MeterSampleProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (MeterSampleProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Created at most once: a second caller waiting on the lock sees the
                            // stored parser on its re-read and skips this branch.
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

    public long timestamp;
    public float level;
    public float peak;
    public int count;
    public int bitField;

    private static volatile ProtoParser PARSER;
    public static final MeterSampleProto DEFAULT_INSTANCE;
    static {
        MeterSampleProto defaultInstance = new MeterSampleProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(MeterSampleProto.class, defaultInstance);
    }

    private MeterSampleProto() {}
}
