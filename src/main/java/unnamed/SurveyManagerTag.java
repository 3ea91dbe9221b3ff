package unnamed;

/**
 * Logger used by SurveyManagerImpl.
 */
public final class SurveyManagerTag {

    /**
     * The tag string is the SurveyManagerImpl class path, shared as one constant.
     */
    public static final Logger2 SURVEY_MANAGER_TAG =
            Logger2.create(
                    "com/google/audio/hearing/visualization/accessibility/scribe/survey/SurveyManagerImpl");
}
