/*
 * Message with two int fields and one string field, backed by one default instance registered with
 * ProtoLiteBase at class load. dynamicMethod returns, by its int argument, the byte 1, field
 * metadata, a new instance, a builder, the default instance or a lazily shared parser.
 */
package unnamed;

public final class ScribeSettingsProto extends ProtoLiteBase implements ProtoDynamicMethods {

    public static final ScribeSettingsProto DEFAULT_INSTANCE;

    private static volatile ProtoParser parser;
    public int intValue;
    public int intValue2;
    public String stringValue = "";

    static {
        ScribeSettingsProto scribeSettingsProto = new ScribeSettingsProto();
        DEFAULT_INSTANCE = scribeSettingsProto;
        ProtoLiteBase.registerDefaultInstance(ScribeSettingsProto.class, scribeSettingsProto);
    }

    private ScribeSettingsProto() {
    }


    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The argument minus one selects the case; values with no case, including 2, throw
        // NullPointerException, as throw null does.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ProtoRawInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ProtoFieldDescriptor.settingsVerifier, ""});
            }
            case 3: {
                return new ScribeSettingsProto();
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
                    // Double-checked: volatile publishes the parser, and the second read under the
                    // class lock keeps two threads from both creating one.
                    synchronized (ScribeSettingsProto.class) {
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
