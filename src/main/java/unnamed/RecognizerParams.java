/*
 * A message class holding an active flag and an AudioConfig. It has a registered default instance
 * and the same dynamicMethod dispatch as the other messages.
 */
package unnamed;

public final class RecognizerParams extends ProtoBase implements ProtoMessageOrBuilder {
    public int bitField;
    public boolean active;
    public AudioConfig detectorConfig;

    /**
     * Built through the int constructor, which ignores its argument; dynamicMethod code 4 uses the
     * same constructor for fresh instances.
     */
    public static final RecognizerParams DEFAULT_INSTANCE = new RecognizerParams(0);

    private RecognizerParams() {
    }

    static {
        registerDefaultInstance(RecognizerParams.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object args) {
        // Code 1 yields the byte 1, 3 the ProtoInfo, 5 a builder, 6 the default and 7 the parser;
        // other codes return null.
        int mode = method - 1;
        switch (mode) {
            case 2:
                Object[] info = new Object[]{"", "", ""};
                RecognizerParams defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", info);
            case 3:
                return new RecognizerParams(0);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserFor(RecognizerParams.class);
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    public RecognizerParams(int i) {
    }
}
