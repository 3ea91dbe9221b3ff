/*
 * Message type with three strings and a long timestamp. The constructor sets each string to empty,
 * so none is null on a new instance. TextValue's schema names Metadata.class.
 */
package unnamed;

public final class Metadata extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Metadata DEFAULT_INSTANCE;
    public String source;
    public String host;
    public String tag;
    public long timestamp;

    private Metadata() {
        source = "";
        host = "";
        tag = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 3 yields the four-entry schema and i = 4 a new Metadata with empty strings. Codes
        // outside 3 to 7 return null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", ""});
            case 3:
                return new Metadata();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Metadata.class);
            default:
                return null;
        }
    }

    static {
        Metadata message = new Metadata();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Metadata.class, DEFAULT_INSTANCE);
    }
}
