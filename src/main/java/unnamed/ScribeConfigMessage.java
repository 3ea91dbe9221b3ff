/*
 * Message type with string, time, count and flag fields, and one shared default instance
 * registered with iga.J at class load. Its a method dispatches on a code minus one: 2 returns an
 * ihj descriptor over the default instance and a field table, 3 a new empty message, 4 an ifv
 * builder, 5 the default instance and 6 the result of iga.E for the class. Any other code returns
 * null.
 */
package unnamed;

public final class ScribeConfigMessage extends iga implements iha {
    public static final ScribeConfigMessage DEFAULT_INSTANCE;
    public int bitField0;
    public String labelName = "";
    public String summary = "";
    public ihu createdTime;
    /** The custom sound's stored type (see TableInfoFormatter.resolveType); 0 until set. */
    public int count;
    public String modelFileName = "";
    public boolean notificationEnabled;
    public String recordingFileName = "";

    static {
        ScribeConfigMessage scribeConfigMessage = new ScribeConfigMessage();
        DEFAULT_INSTANCE = scribeConfigMessage;
        iga.J(ScribeConfigMessage.class, scribeConfigMessage);
    }

    private ScribeConfigMessage() {
    }

    @Override // unnamed.iga
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", EnumValidator.VALIDATOR_10, "", "", ""};
            ScribeConfigMessage scribeConfigMessage = DEFAULT_INSTANCE;
            return new ihj(scribeConfigMessage, "", objArr);
        } else if (i2 == 3) {
            return new ScribeConfigMessage();
        } else {
            if (i2 == 4) {
                return new ifv<>(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    return null;
                }
                return iga.E(ScribeConfigMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
