package unnamed;

/**
 * Holds two boolean flags and an int as a message type with a shared default instance set up in
 * the static block and registered with iga.J. The a method maps request numbers to null, new
 * instances or that default.
 */
public final class Options extends iga<Options, ifv> implements iha {
    public static final Options DEFAULT_INSTANCE;
    public int bitField0;
    public boolean flagOne;
    public boolean flagTwo;

    static {
        Options defaultInstance = new Options(0);
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(Options.class, defaultInstance);
    }

    private Options() {
    }

    /**
     * The argument is ignored; the static block and case 3 create instances through it.
     */
    public Options(int unused) {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Method 3 becomes case 2 and builds an ihj around DEFAULT_INSTANCE; methods 1, 2 and
        // anything above 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Options(0);
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(Options.class);
        }
        return null;
    }
}
