package unnamed;

import android.content.Context;

/** Flag for enabling survey retry. */
public interface SurveyRetry {
  /**
   * Reads a flag that defaults to true in SurveyRetryImpl.
   */
  boolean isSurveyRetryEnabled(Context context);
}
