/*
 * Describes a lite protobuf-style message carrying a label string and an integer kind, answering
 * requests for a default instance, a new instance, a builder or a parser through its dispatch
 * switch.
 */
package unnamed;

public final class LabelProto extends ProtoLiteBase implements ProtoDynamicMethods {
    @Override
    public Object dispatch(int methodToInvoke, Object arg) {
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabelProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LabelProto.class) {
                        parser = PARSER;
                        // Re-read under the class lock so a thread that lost the race reuses the
                        // parser another thread just stored instead of creating a second one.
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public String label = "";
    public int kind;
    public int bitField;

    private static volatile ProtoParser PARSER;
    public static final LabelProto DEFAULT_INSTANCE;
    static {
        // The default instance is registered with the base class during class loading, so it
        // exists before any dispatch call returns it.
        LabelProto defaultInstance = new LabelProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(LabelProto.class, defaultInstance);
    }

    private LabelProto() {}
}
