package unnamed;

public interface HatsSurveyConfig {

  String getApiKey();

  boolean isSurveyModeEnabled();

  boolean isProofModeEnabled();

  String getTriggerIdInMainActivity();

  String getTriggerIdInSettings();
}
