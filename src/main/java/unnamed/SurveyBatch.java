package unnamed;

import android.content.Context;

/** Flag for enabling survey batching. */
public interface SurveyBatch {
  /**
   * Reads a flag that defaults to true in SurveyBatchImpl.
   */
  boolean isSurveyBatchEnabled(Context context);
}
