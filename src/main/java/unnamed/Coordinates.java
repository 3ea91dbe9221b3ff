package unnamed;

/**
 * Holds three float coordinates and an int as a message type whose default instance is made once
 * in the static block and registered with iga.J. The a method maps request numbers to null, new
 * instances or the default.
 */
public final class Coordinates extends iga implements iha {
    public static final Coordinates DEFAULT_INSTANCE;

    static {
        Coordinates defaultInstance = new Coordinates(0);
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(Coordinates.class, defaultInstance);
    }

    public int bitField0;
    public float x;
    public float y;
    public float z;

    private Coordinates() {
    }

    /**
     * The parameter is ignored; it is the constructor that the static block and case 3 use.
     */
    public Coordinates(int unused) {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Method 5 becomes case 4 and wraps DEFAULT_INSTANCE in a new ifv; methods 1, 2 and
        // anything above 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Coordinates(0);
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(Coordinates.class);
        }
        return null;
    }
}
