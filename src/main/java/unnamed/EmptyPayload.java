/*
 * Message type with no fields, so its schema passes null for the entry array. OptionSet uses its
 * default instance as the default in one FieldSpec, so this class initializes first when that
 * schema is built.
 */
package unnamed;

public final class EmptyPayload extends ProtoBase implements ProtoMessageOrBuilder {
    public static final EmptyPayload DEFAULT_INSTANCE;

    private EmptyPayload() {
        ProtoLists emptyList = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes outside 3 to 7, including 1 and 2, reach default and return null, so there is no
        // cached initialization flag.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    null);
            case 3:
                return new EmptyPayload();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(EmptyPayload.class);
            default:
                return null;
        }
    }

    static {
        EmptyPayload message = new EmptyPayload();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(EmptyPayload.class, DEFAULT_INSTANCE);
    }
}
