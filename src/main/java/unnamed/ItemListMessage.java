/*
 * A message type holding a repeated items list; its default instance is built and registered with
 * ProtoBase when the class loads, and dynamicMethod serves schema info, new instances, builders,
 * that default or a parser.
 */
package unnamed;

public final class ItemListMessage extends ProtoBase implements ProtoMessageOrBuilder {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public ProtoList items = ProtoLists.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        ProtoBase.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    private ItemListMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Offset by one: i = 3 reaches case 2 for schema info, i = 7 the parser; others return
        // null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", Settings2.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.parserFor(ItemListMessage.class);
            default:
                return null;
        }
    }

    public final void makeItemsImmutable() {
        ProtoList protoList = this.items;
        if (protoList.isModifiable()) {
            return;
        }
        // Reached only for an unmodifiable list, which is replaced by a mutable copy.
        this.items = ProtoBase.mutableCopy(protoList);
    }
}
