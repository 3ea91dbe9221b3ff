/*
 * A message class grouping enabled and verbose flags with RecognizerParams and DetectionConfig
 * values. Its default instance is registered in the static block, and dynamicMethod serves
 * metadata, instances, builders and the parser.
 */
package unnamed;

public final class DetectionSettings extends ProtoBase implements ProtoMessageOrBuilder {
    public int bitField;
    public boolean enabled;
    public boolean verbose;
    public RecognizerParams detectorParams;
    public DetectionConfig config;

    public static final DetectionSettings DEFAULT_INSTANCE = new DetectionSettings();

    private DetectionSettings() {
        // Only verbose departs from the Java default: it starts true, DEFAULT_INSTANCE included.
        this.verbose = true;
    }

    static {
        registerDefaultInstance(DetectionSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object args) {
        // The mapping matches DetectionConfig: code 1 yields the byte 1, 3 the ProtoInfo, 4 a new
        // instance, 5 a builder, 6 the default and 7 the parser. Other codes return null.
        int mode = method - 1;
        switch (mode) {
            case 2:
                Object[] info = new Object[]{"", "", "", "", ""};
                DetectionSettings defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", info);
            case 3:
                return new DetectionSettings();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserFor(DetectionSettings.class);
            case 0:
                return (byte) 1;
            default:
                return null;
        }
    }

    /** Fields SpeechRequestBuilder writes: bit 1 the detector params, 2 filtering, 4 the endpointer config. */
    public DetectionParams inputConfig;
    public boolean enableFiltering;
    public DetectionConfig controlFilter;
}
