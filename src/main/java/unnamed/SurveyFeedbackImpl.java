/*
 * Reads the feedback switch from a static ConfigFlag built once at class load and unboxes the
 * Boolean that read(context) returns.
 */
package unnamed;

import android.content.Context;

public final class SurveyFeedbackImpl implements SurveyFeedback {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("14", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyFeedbackEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
