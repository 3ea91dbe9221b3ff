/*
 * Message type with two ints, a boolean and a long, all left at Java defaults. The static default
 * and each instance made through dynamicMethod come from the int constructor, always called with
 * 0.
 */
package unnamed;

public final class Counter extends ProtoBase implements ProtoMessageOrBuilder {
    public static final Counter DEFAULT_INSTANCE;
    public int size;
    public boolean enabled;
    public int kind;
    public long offset;

    private Counter() {
    }

    public Counter(int i) {
    }

    @Override
    protected final Object dynamicMethod(int i, Object obj) {
        // i = 3 maps to case 2, whose array holds four entries. i = 4 creates a new Counter(0), so
        // it matches the default built in the static block.
        switch (i - 1) {
            case 2:
                return new ProtoInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[] {"", "", "", ""});
            case 3:
                return new Counter(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoBase.defaultInstanceFor(Counter.class);
            default:
                return null;
        }
    }

    static {
        Counter message = new Counter(0);
        DEFAULT_INSTANCE = message;
        ProtoBase.registerDefault(Counter.class, DEFAULT_INSTANCE);
    }
}
