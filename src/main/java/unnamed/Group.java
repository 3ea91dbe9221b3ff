/*
 * Message type with an Object data slot and an int status set to 0. Its schema names Container,
 * NoopMessage and UnitMessage. KeyedGroup passes Group's default instance into its own FieldSpec.
 */
package unnamed;

public final class Group extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Group DEFAULT_INSTANCE;
    public Object data;
    public int status;

    private Group() {
        status = 0;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes 3 to 7 map to cases 2 to 6. i = 5 returns a MessageBuilder seeded from
        // DEFAULT_INSTANCE, so a builder starts from the registered default.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", Container.class, NoopMessage.class, UnitMessage.class});
            case 3:
                return new Group();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Group.class);
            default:
                return null;
        }
    }

    static {
        Group message = new Group();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Group.class, DEFAULT_INSTANCE);
    }
}
