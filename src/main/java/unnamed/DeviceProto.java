/*
 * Models a lite protobuf-style message holding a type, name and address, with its generic
 * operations reached through one dispatch method keyed by operation number. A shared default
 * instance is built and registered when the class loads, and the parser is created lazily on first
 * request and then reused.
 */
package unnamed;

public final class DeviceProto extends ProtoLiteBase implements ProtoDynamicMethods {
    @Override
    public Object dispatch(int methodToInvoke, Object arg) {
        // Operation numbers start at 1, so ordinal 1 has no case and, like any unknown number,
        // reaches the default, where throw null raises a NullPointerException.
        int ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public int bitField;
    public int type;
    public String name = "";
    public String address = "";

    private static volatile ProtoParser PARSER;
    public static final DeviceProto DEFAULT_INSTANCE;
    static {
        DeviceProto defaultInstance = new DeviceProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(DeviceProto.class, defaultInstance);
    }

    private DeviceProto() {}
}
