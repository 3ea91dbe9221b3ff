package unnamed;

/** Flag definitions for Transcribe features. */
public interface TranscribeFeatures {
  CloudLocaleList getCloudLanguageLocales();

  boolean isBroadcastModeEnabled();

  boolean isProjectRelateIntegrationEnabled();

  /**
   * The three offline locale lists are separate flags with separate defaults.
   */
  LocaleList getOfflineLanguageLocales();

  LocaleList getOfflineLanguageLocalesDogfood();

  LocaleList getOfflineLanguageLocalesFishfood();

  SilenceTimeouts getSpeechTextStabilityOptions();
}
