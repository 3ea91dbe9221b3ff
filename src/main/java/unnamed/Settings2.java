/*
 * Defines a protobuf-lite style message whose single default instance is registered with ProtoBase
 * when the class loads. dynamicMethod answers the runtime's numbered requests for schema info, new
 * instances, builders and the default.
 */
package unnamed;

public final class Settings2 extends ProtoBase implements ProtoMessageOrBuilder {
    /**
     * Shared empty instance, created before the static block registers it.
     */
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public int count;
    public SettingsMessage event;
    public ProtoValue first;
    public int flags;
    public gae timestamp;
    /**
     * The tag starts as an empty string rather than null.
     */
    public String tag = "";
    public ProtoValue second;

    static {
        ProtoBase.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request number is shifted down by one. Method 3 returns schema info, 4 a new empty
        // message, 5 a new builder, 6 DEFAULT_INSTANCE, 7 the registered default, and any other
        // number null.
        int op = method - 1;
        if (op != 2) {
            if (op != 3) {
                if (op != 4) {
                    if (op != 5) {
                        if (op != 6) {
                            arg = null;
                        } else {
                            arg = ProtoBase.getDefaultInstance(Settings2.class);
                        }
                    } else {
                        arg = DEFAULT_INSTANCE;
                    }
                } else {
                    arg = new MessageBuilder(DEFAULT_INSTANCE);
                }
            } else {
                arg = new Settings2();
            }
        } else {
            Settings2 defaultInstance = DEFAULT_INSTANCE;
            // Object table handed to ProtoInfo along with the default instance, where
            // FieldTags.VERIFIER is the only non-string entry.
            Object[] objects = new Object[]{"", "", "", "", FieldTags.VERIFIER, "", "", ""};
            arg = new ProtoInfo(defaultInstance, "", objects);
        }

        return arg;
    }

    /**
     * The private constructor means only DEFAULT_INSTANCE and dynamicMethod create instances.
     */
    private Settings2() {
    }
}
