/*
 * Message type with no fields, so its schema passes null for the entry array. Group's schema lists
 * NoopMessage.class. Its one default instance is built and registered in the static block.
 */
package unnamed;

public final class NoopMessage extends ProtoBase implements ProtoMessageOrBuilder {
    public static final NoopMessage DEFAULT_INSTANCE;

    private NoopMessage() {
        {
            Marker marker = Marker.INSTANCE;
        }
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 6 returns the static default and i = 7 asks ProtoBase for the instance registered
        // for this class.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    null);
            case 3:
                return new NoopMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(NoopMessage.class);
            default:
                return null;
        }
    }

    static {
        NoopMessage message = new NoopMessage();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(NoopMessage.class, DEFAULT_INSTANCE);
    }
}
