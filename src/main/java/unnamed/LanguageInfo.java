/*
 * Message type holding a language code, a display name and an int of flags. Its single method a()
 * maps an integer request code to one of these: a status byte, a gik schema object, a fresh
 * instance, a ggo built on the default instance, the default instance itself, or a parser created
 * once and shared.
 */
package unnamed;

public final class LanguageInfo extends ggt implements gia {
    /**
     * Created and registered with ggt in the static block, then passed to each ggo and ggp that
     * a() creates.
     */
    public static final LanguageInfo DEFAULT_INSTANCE;
    /**
     * Volatile so a thread reading it outside the lock sees a fully assigned parser.
     */
    private static volatile gig PARSER = null;
    public String displayName;
    public int flags;
    public String language;

    /**
     * The string fields start empty rather than null, and flags starts at zero.
     */
    private LanguageInfo() {
        this.language = "";
        this.displayName = "";
    }

    @Override
    public final Object a(int method, Object arg) {
        // Codes are 1-based, and arg is never read. For example, a(7, arg) gives index 6 and
        // returns the parser, while a(1, arg) gives 0 and returns byte 1.
        int methodIndex = method - 1;
        if(methodIndex != 0) {
            if(methodIndex != 2) {
                if(methodIndex != 3) {
                    if(methodIndex != 4) {
                        if(methodIndex != 5) {
                            if(methodIndex != 6) {
                                // Any unmatched code, including 2 (index 1), throws
                                // NullPointerException.
                                throw null;
                            }
                            gig parser = LanguageInfo.PARSER;
                            if(parser == null) {
                                Class monitor = LanguageInfo.class;
                                synchronized(monitor) {
                                    // Reads the field again under the lock, so two racing threads
                                    // cannot both create a parser.
                                    parser = LanguageInfo.PARSER;
                                    if(parser == null) {
                                        parser = new ggp(LanguageInfo.DEFAULT_INSTANCE);
                                        LanguageInfo.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return LanguageInfo.DEFAULT_INSTANCE;
                    }
                    return new ggo(LanguageInfo.DEFAULT_INSTANCE);
                }
                return new LanguageInfo();
            }
            Object[] objects = {"", "", ""};
            return new gik(LanguageInfo.DEFAULT_INSTANCE, "", objects);
        }
        return (byte)1;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is already set before any call to a() can return
        // it.
        LanguageInfo instance = new LanguageInfo();
        DEFAULT_INSTANCE = instance;
        ggt.z(LanguageInfo.class, instance);
    }
}
