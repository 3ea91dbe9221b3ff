/*
 * Message type with no fields, so its schema passes null where other types pass an entry array.
 * Group's schema names UnitMessage.class. The static block makes and registers its single default
 * instance.
 */
package unnamed;

public final class UnitMessage extends ProtoBase implements ProtoMessageOrBuilder {
    public static final UnitMessage DEFAULT_INSTANCE;

    private UnitMessage() {
        {
            Syntax syntax = Syntax.PROTO3;
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Because DEFAULT_INSTANCE is assigned in the static block, codes 3, 5 and 6 return values
        // built from the fully constructed default.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    null);
            case 3:
                return new UnitMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(UnitMessage.class);
            default:
                return null;
        }
    }

    static {
        UnitMessage message = new UnitMessage();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(UnitMessage.class, DEFAULT_INSTANCE);
    }
}
