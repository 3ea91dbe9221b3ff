package unnamed;

/**
 * Abstract accessor for server-configured config values.
 */
public interface TranscribeFeatureConfig {

  /**
   * Each getter must return a value; the implementation falls back to a built-in default when none
   * is configured.
   */
  LocaleList getAsrEnhancementLanguages();

  LocaleList getOfflineLanguageLocales();

  LocaleList getOfflineLanguageLocalesDogfood();

  LocaleList getOfflineLanguageLocalesFishfood();

  ScribeConfigList getCloudLanguageLocalesV2();

  WindowConfig getSpeechTextStabilityOptions();

  boolean isAtypicalSpeechModelIntegrationEnabled();

  boolean isBroadcastModeEnabled();

  boolean isProjectRelateIntegrationEnabled();

  boolean isSpeechCompassIntegrationEnabled();


  /**
   * The accessibility menu feature (the settings page's shared-captions entries); no flag serves
   * it, so it is on and the code's own entries are reachable.
   */
  default boolean enableAccessibilityMenu() {
    return true;
  }

  /** The haptics module; no flag serves it, so it is off. */
  default boolean enableHaptics() {
    return false;
  }

  /** Sound notifications (dolphin) inside the app; no flag serves it, so it is off. */
  default boolean enableDolphin() {
    return false;
  }
}
