/*
 * Protobuf-lite style message with a string label_ and a list items_, whose schema info names
 * ListItem. Static initialization registers DEFAULT_INSTANCE. dynamicMethod then serves it, new
 * instances, builders and the schema info, plus one parser built on first request and shared after
 * that.
 */
package unnamed;

public final class NamedItemList extends ProtoLiteBase implements ProtoDynamicMethods {
    public static final NamedItemList DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public String label_ = "";
    /**
     * Starts as the shared ProtoArrayList.EMPTY, so an instance with no items holds no list of its
     * own.
     */
    public ProtoList items_ = ProtoArrayList.EMPTY;

    static {
        NamedItemList protoBuffers = new NamedItemList();
        DEFAULT_INSTANCE = protoBuffers;
        ProtoLiteBase.registerDefaultInstance(NamedItemList.class, protoBuffers);
    }

    private NamedItemList() {

    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        ProtoParser protoBuffers;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ListItem.class};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NamedItemList();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field, locks only when it is still null, and checks again
                // under the lock so a single parser is ever published.
                protoBuffers = PARSER;
                if (protoBuffers == null) {
                    synchronized (NamedItemList.class) {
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
