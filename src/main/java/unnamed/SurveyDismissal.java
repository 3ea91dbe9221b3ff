package unnamed;

import android.content.Context;

/** Flags for enabling survey dismissal. */
public interface SurveyDismissal {
  /**
   * Reads a flag that defaults to true in SurveyDismissalImpl.
   */
  boolean isSurveyDismissalEnabled(Context context);
}
