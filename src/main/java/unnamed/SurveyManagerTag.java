/*
 * Provides the single flogger logger, created with an injected class name, for survey manager
 * logging.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;

/**
 * Logger used by SurveyManagerImpl.
 */
public final class SurveyManagerTag {

    public static final GoogleLogger SURVEY_MANAGER_TAG =
            GoogleLogger.forInjectedClassName(
                    "com/google/audio/hearing/visualization/accessibility/scribe/survey/SurveyManagerImpl");
}
