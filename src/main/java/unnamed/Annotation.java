/*
 * Defines a message type holding a list, an int and a string, whose reflective hooks all run
 * through dynamicMethod. A static block builds one default instance and registers it before any
 * hook can hand it out. Fields start at the shared empty list and an empty string, not null.
 */
package unnamed;

public final class Annotation extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Annotation DEFAULT_INSTANCE;
    public ProtoList details;
    public int id;
    public String title;

    private Annotation() {
        details = ProtoLists.EMPTY;
        title = "";
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // The selector is shifted down by one, so i = 3 reaches case 2 and yields a schema naming
        // FloatSample. Codes 1 and 2, and any code below 1 or above 7, return null.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", FloatSample.class});
            case 3:
                return new Annotation();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Annotation.class);
            default:
                return null;
        }
    }

    static {
        Annotation message = new Annotation();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Annotation.class, DEFAULT_INSTANCE);
    }
    /** Presence bits of the optional fields, set by the builders that fill them. */
    public int bitField0;
}
