/*
 * Holds a shared Flogger logger named by the injected class path string.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;

public final class SurveyManagerLogger {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/survey/SurveyManagerImpl");
}
