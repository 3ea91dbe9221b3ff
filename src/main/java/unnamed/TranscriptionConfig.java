/*
 * Defines a lite protobuf-style message with debug and enabled flags, a sample rate and a presence
 * bit field, with all of its behavior going through dispatch. When the class loads, one default
 * instance is built and registered with ProtoLiteBase. Dispatch returns that instance, builds
 * fresh instances or builders over it, and creates one shared parser on first request.
 */
package unnamed;

public final class TranscriptionConfig extends ProtoLiteBase implements ProtoDynamicMethods {
    private static volatile ProtoParser PARSER = null;
    public static final TranscriptionConfig DEFAULT_INSTANCE;
    public int bitField;
    public boolean debug;
    public int sampleRate;
    public boolean enabled;

    private TranscriptionConfig() {
        // The default instance and each new instance start with sampleRate 32000 and enabled true,
        // rather than Java's zero and false.
        this.sampleRate = 32000;
        this.enabled = true;
    }

    // Generated-message dispatch: 1 init check, 3 message info, 4 new instance, 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object dispatch(int method, Object arg) {
        // Index 0 returns 1 for the init check; codes without a branch, such as 2, raise a
        // NullPointerException via throw null.
        int index = method - 1;

        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", ProtoFieldDescriptor.kind, ""};
            TranscriptionConfig defaultInstance = DEFAULT_INSTANCE;
            return new ProtoRawInfo(defaultInstance,
                    "",
                    objects);
        }
        if (index != 3) {
            if (index != 4) {
                if (index == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (index != 6) {
                    throw null;
                }
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (TranscriptionConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        return new TranscriptionConfig();
    }

    static {
        TranscriptionConfig instance = new TranscriptionConfig();
        DEFAULT_INSTANCE = instance;
        ProtoLiteBase.registerDefaultInstance(TranscriptionConfig.class, instance);
    }
}
