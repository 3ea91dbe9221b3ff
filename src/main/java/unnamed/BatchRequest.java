/*
 * Message type carrying a count, a Stats header, two repeated lists and a private OptionSet.
 * dynamicMethod answers schema, instance, builder and default requests. It also keeps a cached
 * initialization flag that starts unknown.
 */
package unnamed;

public final class BatchRequest extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final BatchRequest DEFAULT_INSTANCE;
    private OptionSet items;
    public int count;
    public Stats header;
    public ProtoList entries;
    public ProtoList details;

    private BatchRequest() {
        details = entries = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 1 reads the cached flag. i = 2 stores it, and so does every unlisted code, since
        // default shares that branch: i = 9 gives 8, stores 0 for a null obj or 1 otherwise, and
        // returns null.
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
                    new Object[] {"", "", "", "", "", Snapshot.class});
            case 3:
                return new BatchRequest();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(BatchRequest.class);
        }
    }

    static {
        BatchRequest message = new BatchRequest();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(BatchRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Holds 2 until a store happens; stores only ever write 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
}
