/*
 * Message type joining an Index, a BytesEntry, a Cursor2, a Link, a Response, an OptionSet and an
 * int version. dynamicMethod answers schema, instance, builder and default requests and caches an
 * initialization flag.
 */
package unnamed;

public final class Envelope extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final Envelope DEFAULT_INSTANCE;
    private Index index;
    private BytesEntry buffer;
    private Cursor2 meta;
    public Link cursor;
    public Response response;
    private OptionSet options;
    public int version;

    private Envelope() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 1 reads the flag. i = 2, or any code the switch does not list, writes 0 for a null
        // obj and 1 otherwise, then returns null.
        switch (i - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", "", "", "", ""});
            case 3:
                return new Envelope();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Envelope.class);
        }
    }

    static {
        Envelope message = new Envelope();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Envelope.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts at 2 on every instance, DEFAULT_INSTANCE included, because instance initializers run
     * inside the constructor the static block calls.
     */
    private byte memoizedIsInitialized = 2;
}
