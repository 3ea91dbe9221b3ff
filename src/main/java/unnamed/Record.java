/*
 * Message type with an Object payload slot, two ints, a string label and presence bits. Its schema
 * names EmptyOption and Annotation. Settings3's schema names Record.class.
 */
package unnamed;

public final class Record extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Record DEFAULT_INSTANCE;
    public Object payload;
    public int count;
    public int kind;
    public String label;

    private Record() {
        count = 0;
        label = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 3 builds the schema and i = 4 a new Record with count 0 and an empty label. Codes
        // outside 3 to 7 return null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", "", EmptyOption.class, Annotation.class});
            case 3:
                return new Record();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Record.class);
            default:
                return null;
        }
    }

    static {
        Record message = new Record();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Record.class, DEFAULT_INSTANCE);
    }
    /** Presence bits of the optional fields, set by the builders that fill them. */
    public int bitField0;
}
