package unnamed;

import android.content.Context;

/** Flags for handling survey prompt. */
public interface SurveyPrompt {
  /**
   * Reads a flag that defaults to true in SurveyPromptImpl.
   */
  boolean isSurveyPromptEnabled(Context context);
}
