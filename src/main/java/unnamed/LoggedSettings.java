package unnamed;

/**
 * The user's settings as logged once per session (built by DataChangeObserver from the
 * preferences and bias words, sent as a SettingsMessage extension and handed to every
 * ScribeLogger's logSettings): seven switches and two bias-word counts. The local logger names
 * the switches, in order, show icon in app list, sound labels, hold button, transcription
 * history, vibrate when speech resumes, offline transcription and hide profanity, and the counts
 * custom words and custom names.
 */
public final class LoggedSettings extends iga implements iha {
  public static final LoggedSettings DEFAULT_INSTANCE;
  /** Presence bits, one per field in order (0x1FF with all nine set). */
  public int bitField0;
  public boolean settingA;
  public boolean settingB;
  public boolean settingC;
  public boolean settingD;
  public boolean settingE;
  public boolean settingF;
  public boolean settingG;
  /** The number of bias words of kind 1. */
  public int biasCountOne;
  /** The number of bias words of kind 2. */
  public int biasCountTwo;

  private LoggedSettings() {
  }

  @Override
  protected final Object a(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default:
        return null;
      case 0:
        return (byte) 1;
      case 2:
        return new ihj(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3:
        return new LoggedSettings();
      case 4:
        return new ifv<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return iga.E(LoggedSettings.class);
    }
  }

  static {
    DEFAULT_INSTANCE = new LoggedSettings();
    iga.J(LoggedSettings.class, DEFAULT_INSTANCE);
  }
}
