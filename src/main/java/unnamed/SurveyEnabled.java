package unnamed;

import android.content.Context;

/** Flag for enabling surveys. */
public interface SurveyEnabled {
  /**
   * Reads a flag that defaults to false in SurveyEnabledImpl.
   */
  boolean isSurveyEnabled(Context context);
}
