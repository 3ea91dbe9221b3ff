/*
 * Message type pairing a private BytesField value with an int index, both left at Java defaults.
 * dynamicMethod dispatches on a code shifted down by one. Its first two codes read and write a
 * cached initialization flag.
 */
package unnamed;

public final class BytesEntry extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final BytesEntry DEFAULT_INSTANCE;
    private BytesField value;
    private int index;

    private BytesEntry() {
        {
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            default:
                // The flag is taken from obj only: non-null means 1 and null means 0. Nothing is
                // checked here.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", ""});
            case 3:
                return new BytesEntry();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(BytesEntry.class);
        }
    }

    static {
        BytesEntry message = new BytesEntry();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(BytesEntry.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = 2;
}
