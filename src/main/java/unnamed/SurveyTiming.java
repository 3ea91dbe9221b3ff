package unnamed;

import android.content.Context;

/** Flags for survey timing options. */
public interface SurveyTiming {
  boolean isSurveyTimingEnabled(Context context);

  /**
   * The randomized flag is read separately from the timing flag.
   */
  boolean isSurveyTimingRandomizedEnabled(Context context);
}
