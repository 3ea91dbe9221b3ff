/*
 * Message type with an int size and two long bounds, start and end, all left at Java defaults.
 * BatchRequest keeps a Stats header. Its builder is a MessageBuilder seeded from the registered
 * default.
 */
package unnamed;

public final class Stats extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Stats DEFAULT_INSTANCE;
    public int size;
    public long start;
    public long end;

    private Stats() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // Codes 3 to 7 give schema, instance, builder and default. Other codes return null, so no
        // initialization flag is cached.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", ""});
            case 3:
                return new Stats();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Stats.class);
            default:
                return null;
        }
    }

    static {
        Stats message = new Stats();
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Stats.class, DEFAULT_INSTANCE);
    }

    {
        Syntax syntax = Syntax.PROTO3;
    }
}
