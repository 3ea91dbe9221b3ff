package unnamed;

/** Flag definitions for Transcribe features. */
public interface TranscribeFeatures {
  ScribeConfigList getCloudLanguageLocales();

  boolean isBroadcastModeEnabled();

  boolean isProjectRelateIntegrationEnabled();

  /**
   * The three offline locale lists are separate flags with separate defaults.
   */
  LocaleList getOfflineLanguageLocales();

  LocaleList getOfflineLanguageLocalesDogfood();

  LocaleList getOfflineLanguageLocalesFishfood();

  SilenceTimeouts getSpeechTextStabilityOptions();

  /** Whether transcription is offered; no flag turns it off. */
  default boolean transcribeEnabled() {
    return true;
  }
}
