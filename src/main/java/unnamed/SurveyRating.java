package unnamed;

import android.content.Context;

/** Flags for handling survey ratings. */
public interface SurveyRating {
  /**
   * Reads a flag that defaults to true in SurveyRatingImpl.
   */
  boolean isSurveyRatingEnabled(Context context);
}
