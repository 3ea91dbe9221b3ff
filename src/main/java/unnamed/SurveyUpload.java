package unnamed;

import android.content.Context;

/** Flags for enabling survey upload. */
public interface SurveyUpload {
  boolean isSurveyUploadEnabled(Context context);

  /**
   * This is read independently of isSurveyUploadEnabled.
   */
  boolean isSurveyUploadOnWifiOnly(Context context);
}
