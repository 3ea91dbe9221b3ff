/*
 * Message type with two private Bytes fields that both start at Bytes.EMPTY. Its schema holds two
 * FieldSpecs: STRING with FLOAT defaulting to 0.0f, and STRING with MESSAGE defaulting to
 * EmptyPayload's default instance.
 */
package unnamed;

public final class OptionSet extends ProtoBase implements ProtoMessageOrBuilder {
    public static final OptionSet DEFAULT_INSTANCE;
    private Bytes keys;
    private Bytes values;

    private OptionSet() {
        keys = Bytes.EMPTY;
        // values takes the reference held by keys, so both fields start pointing at one object.
        values = keys;
        ProtoLists emptyList = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 2:
                // Building this schema reads EmptyPayload.DEFAULT_INSTANCE, so EmptyPayload
                // initializes first if it has not yet.
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", new FieldSpec(FieldType.STRING, "", FieldType.FLOAT, Float.valueOf(0.0f)), "", new FieldSpec(FieldType.STRING, "", FieldType.MESSAGE, EmptyPayload.DEFAULT_INSTANCE)});
            case 3:
                return new OptionSet();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(OptionSet.class);
            default:
                return null;
        }
    }

    static {
        OptionSet message = new OptionSet();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(OptionSet.class, DEFAULT_INSTANCE);
    }
}
