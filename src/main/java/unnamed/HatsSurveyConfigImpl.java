/*
 * Reads five survey settings from a FlagGroup of five slots on ScribeFlagStore's factory: three
 * strings (API key and two trigger ids) and two booleans (survey and proof mode). On every call,
 * each getter passes its slot index, flag name and default, then casts the returned value.
 */
package unnamed;

public final class HatsSurveyConfigImpl implements HatsSurveyConfig {
  private static final FlagGroup flags =
      new FlagGroup(ScribeFlagStore.flagFactory, 5);

  @Override
  public String getApiKey() {
    return (String) flags.stringFlag(0, "HatsSurveyConfig__api_key", "").get();
  }

  @Override
  public boolean isSurveyModeEnabled() {
    // The slot indices do not follow declaration order: survey mode uses slot 2 and proof mode
    // uses slot 1.
    return (Boolean) flags
        .booleanFlag(
            2,
            "HatsSurveyConfig__enable_hats_survey_mode",
            false)
        .get();
  }

  @Override
  public boolean isProofModeEnabled() {
    return (Boolean) flags
        .booleanFlag(
            1,
            "HatsSurveyConfig__enable_hats_proof_mode",
            false)
        .get();
  }

  @Override
  public String getTriggerIdInMainActivity() {
    return (String) flags
        .stringFlag(
            3,
            "HatsSurveyConfig__trigger_id_in_main_activity",
            "")
        .get();
  }

  @Override
  public String getTriggerIdInSettings() {
    return (String) flags.stringFlag(4, "HatsSurveyConfig__trigger_id_in_settings", "").get();
  }

}
