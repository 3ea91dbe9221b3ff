package unnamed;

import android.content.Context;

/** Flags for handling survey completion. */
public interface SurveyCompletion {
  /**
   * Reads a flag that defaults to true in SurveyCompletionImpl.
   */
  boolean isSurveyCompletionEnabled(Context context);
}
