package unnamed;

/**
 * Holds a string and several ints as a message type whose one default instance is created in the
 * static block and registered through iga.J. The a method answers request numbers with null, a new
 * Label, the default or objects built from it.
 */
public final class Label extends iga implements iha {
    public static final Label DEFAULT_INSTANCE;

    static {
        Label defaultInstance = new Label();
        DEFAULT_INSTANCE = defaultInstance;
        iga.J(Label.class, defaultInstance);
    }

    public int kind;
    public int size;
    public String text;
    /** The legacy speaker labels the audio engine builds (ScribeAudioEngine): field 1, label id. */
    public int bitField;
    public int labelId;

    /**
     * The text starts non-null, while the int fields start at zero.
     */
    private Label() {
        text = "";
    }

    @Override
    protected final Object a(int method, Object arg) {
        // A request of 7 becomes case 6 and returns the result of iga.E for this class; methods 1,
        // 2 and anything above 7 return null.
        switch (method - 1) {
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new ihj(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Label();
            case 4:
                return new ifv<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return iga.E(Label.class);
        }
        return null;
    }
}
