package unnamed;

import android.content.Context;

/** Flags for enabling survey preview. */
public interface SurveyPreview {
  /**
   * Reads a flag that defaults to true in SurveyPreviewImpl.
   */
  boolean isSurveyPreviewEnabled(Context context);
}
