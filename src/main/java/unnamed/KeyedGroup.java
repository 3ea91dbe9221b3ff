/*
 * Message type holding one Bytes mapping that starts as Bytes.EMPTY at its declaration. Its schema
 * FieldSpec pairs STRING with MESSAGE and uses Group's default as the value default. Settings3
 * keeps a KeyedGroup field.
 */
package unnamed;

public final class KeyedGroup extends ProtoBase implements ProtoMessageOrBuilder {
    public static final KeyedGroup DEFAULT_INSTANCE;
    public Bytes mapping = Bytes.EMPTY;

    private KeyedGroup() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 2:
                // Reading Group.DEFAULT_INSTANCE runs Group's static block first if it has not
                // run, so the FieldSpec receives the registered default.
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", new FieldSpec(FieldType.STRING, "", FieldType.MESSAGE, Group.DEFAULT_INSTANCE)});
            case 3:
                return new KeyedGroup();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(KeyedGroup.class);
            default:
                return null;
        }
    }

    static {
        KeyedGroup message = new KeyedGroup();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(KeyedGroup.class, DEFAULT_INSTANCE);
    }
}
