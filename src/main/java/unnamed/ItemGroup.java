/*
 * Protobuf-lite style message with a boolean active_, a list entries_ and a string title_, whose
 * schema info names NamedItemList. dynamicMethod answers the runtime's selectors with the shared
 * default instance, fresh instances, builders, schema info or a parser created once. The static
 * block registers the default instance before any caller can obtain one.
 */
package unnamed;

public final class ItemGroup extends ProtoLiteBase implements ProtoDynamicMethods {
    public static final ItemGroup DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public boolean active_;
    public ProtoList entries_ = ProtoArrayList.EMPTY;
    public String title_ = "";

    private ItemGroup() {
    }

    static {
        ItemGroup protoBuffers = new ItemGroup();
        DEFAULT_INSTANCE = protoBuffers;
        ProtoLiteBase.registerDefaultInstance(ItemGroup.class, protoBuffers);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        ProtoParser protoBuffers;
        // The selector is shifted down by one. So i = 1 returns the byte 1, i = 3 the schema info,
        // i = 4 a new instance and i = 7 the parser. Any other value reaches throw null, which
        // raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", NamedItemList.class, "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemGroup();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                protoBuffers = PARSER;
                if (protoBuffers == null) {
                    synchronized (ItemGroup.class) {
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
