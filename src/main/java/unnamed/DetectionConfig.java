/*
 * A message class holding detection flags and numbers. Its shared default instance is registered
 * in the static block, and a dynamicMethod switch supplies metadata, new instances, builders and
 * the parser.
 */
package unnamed;

public final class DetectionConfig extends ProtoBase implements ProtoMessageOrBuilder {
    public int bitField0;
    public boolean useGpu;
    public int sampleRate;
    public boolean fallbackEnabled;

    public static final DetectionConfig DEFAULT_INSTANCE = new DetectionConfig();

    private DetectionConfig() {
        // Every new instance, DEFAULT_INSTANCE included, starts with sampleRate 32000 and
        // fallbackEnabled true; the other fields keep their Java defaults.
        this.sampleRate = 32000;
        this.fallbackEnabled = true;
    }

    static {
        registerDefaultInstance(DetectionConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object args) {
        // The request code is shifted down by one before the switch. So 1 returns the byte 1, 3
        // the ProtoInfo, 4 a fresh instance, 5 a builder, 6 the default and 7 the parser; any
        // other code gets null.
        int mode = method - 1;
        switch (mode) {
            case 2:
                Object[] info = new Object[]{"", "", "", FieldTags.verifier, ""};
                DetectionConfig defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", info);
            case 3:
                return new DetectionConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserFor(DetectionConfig.class);
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    /** Endpointer settings MainActivity writes: bit 1 enabled, bit 2 sensitivity, bit 4 cut at speech end. */
    public boolean endpointerEnabled;
    public int endpointerSensitivity;
    public boolean cutAtSpeechEnd;
}
