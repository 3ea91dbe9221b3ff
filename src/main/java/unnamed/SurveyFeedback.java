package unnamed;

import android.content.Context;

/** Flags for enabling survey feedback. */
public interface SurveyFeedback {
  /**
   * Reads a flag that defaults to true in SurveyFeedbackImpl.
   */
  boolean isSurveyFeedbackEnabled(Context context);
}
