/*
 * Defines a lite protobuf-style message that groups an enabled flag, a nested TranscriptionConfig,
 * a nested AudioFormat and a streaming flag under one presence bit field. Class loading builds and
 * registers one default instance. Dispatch returns that instance, creates new instances and
 * builders from it, and lazily makes a single parser.
 */
package unnamed;

public final class TranscriptionOptions extends ProtoLiteBase implements ProtoDynamicMethods {
    private static volatile ProtoParser PARSER = null;
    public static final TranscriptionOptions DEFAULT_INSTANCE;
    public int bitField;
    public boolean enabled;
    public TranscriptionConfig config;
    public AudioFormat audioFormat;
    public boolean streaming;

    private TranscriptionOptions() {
        // Only enabled gets a non-default start value; config and audioFormat stay null and
        // streaming stays false until set.
        this.enabled = true;
    }

    // Generated-message dispatch: 1 init check, 3 message info, 4 new instance, 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object dispatch(int method, Object arg) {
        int index = method - 1;

        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", "", ""};
            TranscriptionOptions defaultInstance = DEFAULT_INSTANCE;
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
                // The volatile read lets callers skip the lock once a parser exists; rereading
                // inside the lock means only one parser is ever stored.
                if (parser == null) {
                    synchronized (TranscriptionOptions.class) {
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
        return new TranscriptionOptions();
    }

    static {
        TranscriptionOptions instance = new TranscriptionOptions();
        DEFAULT_INSTANCE = instance;
        ProtoLiteBase.registerDefaultInstance(TranscriptionOptions.class, instance);
    }
}
