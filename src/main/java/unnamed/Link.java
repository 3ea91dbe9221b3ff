/*
 * Message type holding one repeated target list that starts empty. It extends ProtoBase, yet its
 * dynamicMethod still caches an initialization flag as the ProtoMessage types do. Its schema names
 * Snapshot.class.
 */
package unnamed;

public final class Link extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Link DEFAULT_INSTANCE;
    public ProtoList target;

    private Link() {
        target = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 2 with a null obj stores 0, and a non-null obj stores 1. Unlisted codes fall into
        // the same store, and obj's content is never read.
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
                    new Object[] {"", Snapshot.class});
            case 3:
                return new Link();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Link.class);
        }
    }

    static {
        Link message = new Link();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Link.class, DEFAULT_INSTANCE);
    }

    /**
     * 2 means nothing has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
}
