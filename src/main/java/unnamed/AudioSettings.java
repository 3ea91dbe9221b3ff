/*
 * Holds two strings and two counts as a message type with one shared default instance, built once
 * in the static block and registered through iga.J. The a method answers numbered requests with
 * null, a fresh instance, that default instance or objects built around it.
 */
package unnamed;

public final class AudioSettings extends iga implements iha {
    public static final AudioSettings DEFAULT_INSTANCE;

    static {
        AudioSettings defaultInstance = new AudioSettings();
        // DEFAULT_INSTANCE is assigned before iga.J runs, so anything reached from that call
        // already sees it set.
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(AudioSettings.class, defaultInstance);
    }

    public String label;
    public String name;
    public int channelCount;
    public int frameCount;

    /**
     * New instances start with both strings non-null and both counts at zero.
     */
    private AudioSettings() {
        name = "";
        label = "";
    }

    @Override
    protected final Object a(int method, Object arg) {
        // The request is shifted down by one, so method 4 reaches case 3 and gets a fresh
        // instance; methods 1, 2 and anything above 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AudioSettings();
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(AudioSettings.class);
        }
        return null;
    }
    /** Presence bits of the optional fields, set by the builders that fill them. */
    public int bitField0_;
}
