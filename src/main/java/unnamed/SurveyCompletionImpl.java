/*
 * Answers the completion check by reading a ConfigFlag built once at class load, unboxing the
 * Boolean that read(context) returns.
 */
package unnamed;

import android.content.Context;

public final class SurveyCompletionImpl implements SurveyCompletion {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45351704", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyCompletionEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
