/*
 * Wraps a StreamSettingsProto configuration and an enabled flag in a lite protobuf-style message
 * whose operations are chosen by a 1-based number in dispatch. A shared default instance is
 * registered on class load and the parser is created lazily.
 */
package unnamed;

public final class StreamProto extends ProtoLiteBase implements ProtoDynamicMethods {
    @Override
    public Object dispatch(int methodToInvoke, Object arg) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StreamProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (StreamProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Any number without a case, including 2, ends here and throws a NullPointerException
            // via throw null.
            default:
                throw null;
        }
    }

    /**
     * No initializer, so config is null in new and default instances until set; callers must check
     * before reading its fields.
     */
    public StreamSettingsProto config;
    public boolean enabled;
    public int bitField;

    private static volatile ProtoParser PARSER;
    public static final StreamProto DEFAULT_INSTANCE;
    static {
        StreamProto defaultInstance = new StreamProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(StreamProto.class, defaultInstance);
    }

    private StreamProto() {}
}
