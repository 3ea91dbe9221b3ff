package unnamed;

public interface HatsSurveyConfig {

  String getApiKey();

  boolean isSurveyModeEnabled();

  boolean isProofModeEnabled();

  String getTriggerIdInMainActivity();

  String getTriggerIdInSettings();

  /** Whether the survey entry shows in the phone's settings; no flag serves it, so it is off. */
  default boolean enablePhoneSettings() {
    return false;
  }

  /** Whether HaTS surveys run: the survey mode flag. */
  default boolean hatsSurveyEnabled() {
    return isSurveyModeEnabled();
  }
}
