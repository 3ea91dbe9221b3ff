package unnamed;

/**
 * Holds a timestamp, two counts and two float levels as a message type whose shared default
 * instance is created once in the static block and registered through iga.J. The a method maps
 * numbered requests to null, new instances or that default.
 */
public final class AudioStats extends iga implements iha {
    public static final AudioStats DEFAULT_INSTANCE;

    static {
        AudioStats defaultInstance = new AudioStats(0);
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(AudioStats.class, defaultInstance);
    }

    public long timestampMicros;
    public int count;
    public int sampleCount;
    public float peakLevel;
    public float averageLevel;

    private AudioStats() {

    }

    /**
     * The int argument is ignored; the static block and case 3 both create instances through this
     * constructor.
     */
    public AudioStats(int unused) {
    }

    @Override
    protected final Object a(int method, Object arg) {
        // Requests are shifted down by one, so method 6 reaches case 5 and returns
        // DEFAULT_INSTANCE; methods 1, 2 and anything above 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", FieldTags.ENUM_VERIFIER};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AudioStats(0);
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(AudioStats.class);
        }
        return null;
    }
}
