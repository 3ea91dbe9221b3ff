/*
 * Message holding session-wide fields that AccessibilityMetrics fills through its
 * sessionInfoBuilder. d holds the dual screen state number with bit 2 of b, e the AsrServiceInfo
 * with bit 4, and c the language string that flushEvents may mask, with bit 1. Its a method
 * dispatches by index as in SearchEventLog, here with dualScreenStateVerifier in the description.
 */
package unnamed;

public final class SessionInfo extends ggt implements gia {
    private static volatile gig PARSER;
    public static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
    public int b;
    public int d;
    public AsrServiceInfo e;
    public String c = "";

    static {
        ggt.z(SessionInfo.class, DEFAULT_INSTANCE);
    }

    private SessionInfo() {
    }

    // Dispatches the generated message operations by method index.
    @Override
    public final Object a(int mode, Object obj) {
        // Index 5 returns a new ggo around DEFAULT_INSTANCE; flushEvents fills it with r before
        // masking c.
        int method = mode - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            // Read again inside the lock, so concurrent first calls share one
                            // parser.
                            gig parser = PARSER;
                            if (parser == null) {
                                synchronized (SessionInfo.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ggp(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ggo(DEFAULT_INSTANCE);
                }
                return new SessionInfo();
            }
            Object[] arr = {"", "", "", ScribeEnumVerifiers.dualScreenStateVerifier, ""};
            SessionInfo defaultInstance = DEFAULT_INSTANCE;
            return new gik(defaultInstance,
                    "",
                    arr);
        }
        return (byte) 1;
    }
}
