/*
 * A protobuf-lite message type whose framework operations all go through dynamicMethod. One
 * default instance is created and registered when the class loads. The parser is created lazily on
 * first request and shared afterwards.
 */
package unnamed;

public final class ProtoMessageLite extends ProtoLiteBase implements ProtoDynamicMethods {
    private static volatile ProtoParser parser;
    public static final ProtoMessageLite DEFAULT_INSTANCE;
    public int bits;
    private int status;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        ProtoLiteBase.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    private ProtoMessageLite() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object o) {
        // methodToInvoke is 1-based; for example, 7 lands on case 6 and returns the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises a NullPointerException, so case 1 and unknown numbers fail.
                throw null;
            case 2:
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldDescriptor.INSTANCE});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = ProtoMessageLite.parser;
                // Double-checked locking. The volatile field lets the unlocked read see a fully
                // built parser. The second check under the lock keeps two threads from both
                // creating one.
                if (parser == null) {
                    synchronized (ProtoMessageLite.class) {
                        parser = ProtoMessageLite.parser;
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            ProtoMessageLite.parser = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
