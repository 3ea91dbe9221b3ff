/*
 * Message type holding a KeyedGroup settings field, an int version and a repeated list that starts
 * empty. Its schema names Record.class. dynamicMethod also caches an initialization flag.
 */
package unnamed;

public final class Settings3 extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final Settings3 DEFAULT_INSTANCE;
    public KeyedGroup settings;
    public int version;
    public ProtoList extras;

    private Settings3() {
        extras = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Like the other ProtoMessage types, there is no null-only default here: i = 8 writes the
        // flag from obj and returns null.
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
                    new Object[] {"", "", Record.class, ""});
            case 3:
                return new Settings3();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Settings3.class);
        }
    }

    static {
        Settings3 message = new Settings3();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Settings3.class, DEFAULT_INSTANCE);
    }

    /**
     * Starts at 2 on each instance, the default included, until a 0 or 1 is stored.
     */
    private byte memoizedIsInitialized = 2;
}
