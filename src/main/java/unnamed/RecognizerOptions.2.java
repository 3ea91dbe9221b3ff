package unnamed;

public final class RecognizerOptions extends ggt implements gia {
    private static volatile gig PARSER;
    public static final RecognizerOptions DEFAULT_INSTANCE = new RecognizerOptions();
    public int b;
    public int c;
    public int d;

    static {
        ggt.z(RecognizerOptions.class, DEFAULT_INSTANCE);
    }

    private RecognizerOptions() {
    }

    // Dispatches the generated message operations by method index.
    @Override
    public final Object a(int i, Object v) {
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            gig parser = PARSER;
                            if (parser == null) {
                                synchronized (RecognizerOptions.class) {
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
                return new RecognizerOptions();
            }
            Object[] objects = {"", "", ScribeEnumVerifiers.searchOptionValueVerifier, "", ScribeEnumVerifiers.searchOptionVerifier};
            RecognizerOptions defaultInstance = DEFAULT_INSTANCE;
            return new gik(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
