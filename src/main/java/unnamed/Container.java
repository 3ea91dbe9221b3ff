/*
 * Message type with one repeated field. It starts at the static ProtoLists.EMPTY, so every fresh
 * instance points at that same list rather than null. Group's schema names Container.class.
 */
package unnamed;

public final class Container extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Container DEFAULT_INSTANCE;
    public ProtoList extras;

    private Container() {
        extras = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 4 makes a blank instance, i = 5 a MessageBuilder seeded with DEFAULT_INSTANCE, i = 6
        // the default itself and i = 7 the instance ProtoBase keeps for Container.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {""});
            case 3:
                return new Container();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Container.class);
            default:
                return null;
        }
    }

    static {
        Container message = new Container();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Container.class, DEFAULT_INSTANCE);
    }
}
