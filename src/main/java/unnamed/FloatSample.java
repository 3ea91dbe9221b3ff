/*
 * Message type with an int level, a float score and a string label. The label starts empty, not
 * null, on every fresh instance. Annotation's schema names FloatSample.class.
 */
package unnamed;

public final class FloatSample extends ProtoBase implements ProtoMessageOrBuilder {
    public static final FloatSample DEFAULT_INSTANCE;
    public int level;
    public float score;
    public String label;

    private FloatSample() {
        label = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 3 yields the three-entry schema and i = 4 a new blank instance. Other codes outside
        // 3 to 7 return null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", ""});
            case 3:
                return new FloatSample();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(FloatSample.class);
            default:
                return null;
        }
    }

    static {
        FloatSample message = new FloatSample();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(FloatSample.class, DEFAULT_INSTANCE);
    }
}
