/*
 * Protobuf-lite style message with an int count_ and a list entries_, whose schema info names
 * ItemGroup. The runtime asks dynamicMethod, by selector, for the default instance, a new
 * instance, a builder, the schema info or the parser, which is built lazily. The static block
 * registers the default instance while the class initializes, so it is in place before any
 * instance exists.
 */
package unnamed;

public final class CountedItems extends ProtoLiteBase implements ProtoDynamicMethods {
    public static final CountedItems DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int count_;
    public ProtoList entries_ = ProtoArrayList.EMPTY;

    private CountedItems() {
    }

    static {
        CountedItems protoBuffers = new CountedItems();
        DEFAULT_INSTANCE = protoBuffers;
        ProtoLiteBase.registerDefaultInstance(CountedItems.class, protoBuffers);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        ProtoParser protoBuffers;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ItemGroup.class, ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CountedItems();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile read skips the lock once PARSER is set, and
                // the second read inside the lock keeps two threads from each building a parser.
                protoBuffers = PARSER;
                if (protoBuffers == null) {
                    synchronized (CountedItems.class) {
                        protoBuffers = PARSER;
                        if (protoBuffers == null) {
                            protoBuffers = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = protoBuffers;
                        }
                    }
                }
                return protoBuffers;
            default:
                throw null;
        }
    }
}
