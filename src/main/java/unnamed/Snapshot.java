/*
 * Message type with a count, a timestamp, a ProfileSettings config, an enabled flag and a repeated
 * list that starts empty. Link and BatchRequest both name Snapshot.class in their schemas.
 * dynamicMethod caches an initialization flag.
 */
package unnamed;

public final class Snapshot extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final Snapshot DEFAULT_INSTANCE;
    public int count;
    public long timestamp;
    public ProfileSettings config;
    public boolean enabled;
    public ProtoList extras;

    private Snapshot() {
        extras = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 1 reads the flag. i = 2, and any code not in 1 to 7, stores 0 for a null obj or 1
        // for a non-null one.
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
                    new Object[] {"", "", "", "", ""});
            case 3:
                return new Snapshot();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Snapshot.class);
        }
    }

    static {
        Snapshot snapshot = new Snapshot();
        DEFAULT_INSTANCE = snapshot;
        ProtoBase.registerDefault(Snapshot.class, DEFAULT_INSTANCE);
    }

    /**
     * 2 means unset, because stores only write 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
}
