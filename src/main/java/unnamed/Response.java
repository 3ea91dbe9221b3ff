/*
 * Message type with an Object payload, an int code, private int flags and a message string. Its
 * schema names Payload, BatchRequest and Header. Envelope holds a Response field, and
 * dynamicMethod caches an initialization flag.
 */
package unnamed;

public final class Response extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final Response DEFAULT_INSTANCE;
    public Object payload;
    public int code;
    private int flags;
    public String message;

    private Response() {
        code = 0;
        ProtoLists emptyList = ProtoLists.EMPTY;
        message = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 1 returns the flag. i = 2 and unlisted codes store it. i = 3 to 7 give the schema, a
        // new instance, a ProtoBuilder, the default and ProtoBase's registered default.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", Payload.class, BatchRequest.class, Header.class, ""});
            case 3:
                return new Response();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Response.class);
        }
    }

    static {
        Response message = new Response();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Response.class, DEFAULT_INSTANCE);
    }

    /**
     * Every instance starts at 2, meaning no 0 or 1 has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
}
