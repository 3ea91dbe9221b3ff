package unnamed;

/**
 * Holds an Options reference, a boolean and an int as a message type whose default instance is
 * built once in the static block and registered through iga.J. The a method maps request numbers
 * to null, new instances or that default.
 */
public final class SessionConfig extends iga implements iha {
    public static final SessionConfig DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * Starts null, including on DEFAULT_INSTANCE, until something assigns it.
     */
    public Options options;
    public boolean enabled;

    static {
        SessionConfig defaultInstance = new SessionConfig(0);
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(SessionConfig.class, defaultInstance);
    }

    private SessionConfig() {
    }

    /**
     * The int is ignored; the static block and case 3 both use this constructor.
     */
    public SessionConfig(int unused) {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Requests shift down by one, so method 7 becomes case 6; methods 1, 2 and anything above
        // 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SessionConfig(0);
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(SessionConfig.class);
        }
        return null;
    }
}
