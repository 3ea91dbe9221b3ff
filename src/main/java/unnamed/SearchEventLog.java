/*
 * Message class with three int fields and one string field, registered with ggt.z in a static
 * block so its DEFAULT_VALUE is set up when the class loads. Its a method serves the generated
 * operations by index. These hand out the default value, new instances, a ggo builder around the
 * default, a lazily built parser, or a gik description that refers to searchEventVerifier.
 */
package unnamed;

public final class SearchEventLog extends ggt implements gia {
    private static volatile gig PARSER;
    public static final SearchEventLog DEFAULT_VALUE = new SearchEventLog();
    public int b;
    public int d;
    public int e;
    public String c = "";

    static {
        ggt.z(SearchEventLog.class, DEFAULT_VALUE);
    }

    private SearchEventLog() {}

    // Dispatches the generated message operations by method index.
    @Override
    public final Object a(int i, Object v) {
        // Index 1 gives byte 1, 3 the gik, 4 a new instance, 5 a builder, 6 the default and 7 the
        // parser; 2 and any other index throw NullPointerException.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            // The volatile field is read once outside the lock and again inside
                            // it, so the parser is created once and then reused.
                            gig parser = PARSER;
                            if (parser == null) {
                                synchronized (SearchEventLog.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new ggp(DEFAULT_VALUE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_VALUE;
                    }
                    return new ggo(DEFAULT_VALUE);
                }
                return new SearchEventLog();
            }
            Object[] objects = {"", "", "", "", SharedEnumVerifiers.searchEventVerifier};
            SearchEventLog defaultValue = DEFAULT_VALUE;
            return new gik(defaultValue,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
