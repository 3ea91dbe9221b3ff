/*
 * Captures the offline flag and two language/version pairs at construction and, when
 * ResultCallback2 hands it a logger, forwards all five values in one logSettingsFlags call.
 */
package unnamed;

/** Logs whether offline mode is on and the primary and secondary languages with pack versions. */
public final class LanguageStatusInfo implements ResultCallback2 {
  public final boolean offlineEnabled;
  public final String primaryLanguage;
  public final String primaryVersion;
  public final String secondaryLanguage;
  public final String secondaryVersion;

  public LanguageStatusInfo(boolean offlineEnabled, String primaryLanguage, String primaryVersion,
      String secondaryLanguage, String secondaryVersion) {
    this.offlineEnabled = offlineEnabled;
    this.primaryLanguage = primaryLanguage;
    this.primaryVersion = primaryVersion;
    this.secondaryLanguage = secondaryLanguage;
    this.secondaryVersion = secondaryVersion;
  }

  /**
   * The argument is cast to ScribeLogger, so any other object throws ClassCastException; because
   * the fields are final, every call logs the same values.
   */
  @Override
  public final void onResult(Object logger) {
    ((ScribeLogger) logger).logSettingsFlags(offlineEnabled, primaryLanguage, primaryVersion,
        secondaryLanguage, secondaryVersion);
  }
}
