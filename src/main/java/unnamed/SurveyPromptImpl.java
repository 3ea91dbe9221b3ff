/*
 * Answers the prompt check for a Context by reading a class-level ConfigFlag, created once at
 * class load, and unboxing its Boolean.
 */
package unnamed;

import android.content.Context;

public final class SurveyPromptImpl implements SurveyPrompt {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45352467", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyPromptEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
