/*
 * Message with four int fields, backed by one default instance registered with ProtoLiteBase at
 * class load; its field metadata carries two verifiers from ScribeSoundVerifiers. dynamicMethod
 * returns, by its int argument, the byte 1, that metadata, a new instance, a builder, the default
 * instance or a shared parser.
 */
package unnamed;

public final class ScribeSoundProto extends ProtoLiteBase implements ProtoDynamicMethods {
    public static final ScribeSoundProto DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    public int intValue;
    public int intValue2;
    public int intValue3;
    public int intValue4;

    static {
        ScribeSoundProto scribeSoundProto = new ScribeSoundProto();
        DEFAULT_INSTANCE = scribeSoundProto;
        ProtoLiteBase.registerDefaultInstance(ScribeSoundProto.class, scribeSoundProto);
    }

    private ScribeSoundProto() {
    }


    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Argument minus one picks the case; unlisted values, 2 among them, throw
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoRawInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ScribeSoundVerifiers.intValue2Verifier, "", ScribeSoundVerifiers.intValue3Verifier, ""});
            }
            case 3: {
                return new ScribeSoundProto();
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
                    // Locking on the class after a failed volatile read, then rereading, means
                    // concurrent first callers share a single parser.
                    synchronized (ScribeSoundProto.class) {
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
