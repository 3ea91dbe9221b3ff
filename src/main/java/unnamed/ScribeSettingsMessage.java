/*
 * Settings message with address, label, name and version fields and one default instance
 * registered with iga.J at class load. Its a method maps codes 3 through 7 to a field descriptor,
 * a new message, an ifv builder, the default instance or the result of iga.E, and returns null
 * otherwise. Its field table uses SETTINGS_TYPE_VALIDATOR.
 */
package unnamed;

public final class ScribeSettingsMessage extends iga implements iha {
    public static final ScribeSettingsMessage DEFAULT_INSTANCE;
    public String address_ = "";
    public int bitField0_;
    public String label_ = "";
    public String name_ = "";
    public int version_;

    static {
        ScribeSettingsMessage scribeSettingsMessage = new ScribeSettingsMessage();
        DEFAULT_INSTANCE = scribeSettingsMessage;
        iga.J(ScribeSettingsMessage.class, scribeSettingsMessage);
    }

    private ScribeSettingsMessage() {
    }

    @Override // unnamed.iga
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", EnumValidator.SETTINGS_TYPE_VALIDATOR, ""};
            ScribeSettingsMessage scribeSettingsMessage = DEFAULT_INSTANCE;
            return new ihj(scribeSettingsMessage, "", objArr);
        } else if (i2 == 3) {
            return new ScribeSettingsMessage();
        } else {
            if (i2 == 4) {
                return new ifv<>(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    return null;
                }
                return iga.E(ScribeSettingsMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
    }
}
