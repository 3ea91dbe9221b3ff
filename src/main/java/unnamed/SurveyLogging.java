package unnamed;

import android.content.Context;

/** Flags for enabling survey logging. */
public interface SurveyLogging {
  /**
   * Reads a flag that defaults to true in SurveyLoggingImpl.
   */
  boolean isSurveyLoggingEnabled(Context context);
}
