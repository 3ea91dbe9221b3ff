/*
 * Message type with a private OptionSet body and an int count, both left at defaults. Like other
 * ProtoMessage types, it caches an initialization flag through the first two codes of
 * dynamicMethod. Response's schema names Header.class.
 */
package unnamed;

public final class Header extends ProtoMessage implements ProtoMessageOrBuilder {
    public static final Header DEFAULT_INSTANCE;
    private OptionSet body;
    private int count;

    private Header() {
        ProtoLists emptyList = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // No code returns null on its own: default shares case 1, so i = 0 or i = 8 stores the
        // flag like i = 2.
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
                    new Object[] {"", ""});
            case 3:
                return new Header();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Header.class);
        }
    }

    static {
        Header message = new Header();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Header.class, DEFAULT_INSTANCE);
    }

    /**
     * 2 marks that no 0 or 1 has been stored yet.
     */
    private byte memoizedIsInitialized = 2;
}
