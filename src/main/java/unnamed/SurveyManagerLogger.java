package unnamed;

public final class SurveyManagerLogger {
  /**
   * Static logger keyed to the SurveyImpl path string, shared by callers.
   */
  public static final evy logger = evy.h("com/google/audio/hearing/visualization/accessibility/scribe/survey/SurveyManagerImpl");
}
