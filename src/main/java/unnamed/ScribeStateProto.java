/*
 * Message with two int and two string fields, backed by one default instance registered with
 * ProtoLiteBase at class load. dynamicMethod returns, by its int argument, the byte 1, field
 * metadata, a new instance, a builder, the default instance or a parser built on first request.
 */
package unnamed;

public final class ScribeStateProto extends ProtoLiteBase implements ProtoDynamicMethods {

    public static final ScribeStateProto DEFAULT_INSTANCE;

    private static volatile ProtoParser parser;
    public int intValue;
    public int intValue2;
    public String stringValue = "";
    /**
     * Both strings start empty, not null.
     */
    public String stringValue2 = "";

    static {
        ScribeStateProto scribeStateProto = new ScribeStateProto();
        DEFAULT_INSTANCE = scribeStateProto;
        ProtoLiteBase.registerDefaultInstance(ScribeStateProto.class, scribeStateProto);
    }

    private ScribeStateProto() {
    }


    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Argument minus one picks the case; others, such as 2, reach throw null and so throw
        // NullPointerException.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoRawInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ScribeStateProto();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    // Second check under the class lock, after the volatile read, keeps concurrent
                    // first calls from creating two parsers.
                    synchronized (ScribeStateProto.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }

                return protoParser;
            }
            default: {
                throw null;
            }
        }
    }
}
