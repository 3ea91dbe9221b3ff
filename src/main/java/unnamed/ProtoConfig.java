/*
 * Message type with two string fields and an int flags field, following the protobuf lite pattern,
 * in which dynamicMethod dispatches on methodId minus one.
 */
package unnamed;

public final class ProtoConfig
        extends ProtoBase implements ProtoMessageOrBuilder {
    public String label = "";
    public String value = "";
    public int flags;
    public static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();

    private ProtoConfig() {
    }

    @Override
    protected final Object dynamicMethod(int methodId, Object arg) {
        // For example, methodId 3 gives 2 and returns the message info, 4 gives a new instance, 5
        // a builder, 6 the shared default, 7 a parser, and any other id returns null.
        int method = methodId - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            return null;
                        }
                        return parserFor(ProtoConfig.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            }
            return new ProtoConfig();
        }
        Object[] objects = {"", "", ""};
        ProtoConfig defaultInstance = DEFAULT_INSTANCE;
        return new ProtoInfo(defaultInstance, "", objects);
    }

    static {
        // This runs after DEFAULT_INSTANCE is assigned, because static initializers run in source
        // order.
        registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }
}
