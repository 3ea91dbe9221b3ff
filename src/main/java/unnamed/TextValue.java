/*
 * Message type with a text string that starts empty and a repeated list that starts at
 * ProtoLists.EMPTY. Its schema names Metadata.class. Its default instance is built and registered
 * once in the static block.
 */
package unnamed;

public final class TextValue extends ProtoBase implements ProtoMessageOrBuilder {
    public static final TextValue DEFAULT_INSTANCE;
    public String text;
    public ProtoList extras;

    private TextValue() {
        text = "";
        extras = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 3 yields the three-entry schema and i = 4 a new TextValue with empty text. Other
        // codes outside 3 to 7 return null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", Metadata.class});
            case 3:
                return new TextValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(TextValue.class);
            default:
                return null;
        }
    }

    static {
        TextValue message = new TextValue();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(TextValue.class, DEFAULT_INSTANCE);
    }
}
