/*
 * Message type with no fields. Its schema ProtoInfo carries null where other types pass an entry
 * array. Record's schema names EmptyOption.class.
 */
package unnamed;

public final class EmptyOption extends ProtoBase implements ProtoMessageOrBuilder {
    public static final EmptyOption DEFAULT_INSTANCE;

    private EmptyOption() {
        ProtoLists emptyList = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The schema and builder cases read DEFAULT_INSTANCE, which is assigned only once the
        // static block's constructor call has returned.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    null);
            case 3:
                return new EmptyOption();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(EmptyOption.class);
            default:
                return null;
        }
    }

    static {
        EmptyOption message = new EmptyOption();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(EmptyOption.class, DEFAULT_INSTANCE);
    }
}
