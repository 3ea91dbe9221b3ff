/*
 * Message type wrapping one Bytes value that starts as Bytes.EMPTY. Its schema holds a FieldSpec
 * pairing STRING with BYTES, with an empty byte array as the default.
 */
package unnamed;

public final class BytesField extends ProtoBase implements ProtoMessageOrBuilder {
    public static final BytesField DEFAULT_INSTANCE;
    private Bytes data;

    private BytesField() {
        data = Bytes.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Only shifted codes 3 to 7 produce a value. The schema case builds a new ProtoInfo and
        // FieldSpec on each call instead of reusing one.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", new FieldSpec(FieldType.STRING, "", FieldType.BYTES, ByteArrays.EMPTY)});
            case 3:
                return new BytesField();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(BytesField.class);
            default:
                return null;
        }
    }

    static {
        BytesField message = new BytesField();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(BytesField.class, DEFAULT_INSTANCE);
    }
}
