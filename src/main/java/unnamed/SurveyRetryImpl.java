/*
 * Answers the retry check for a Context by reading one class-level ConfigFlag, created at class
 * load, and unboxing its Boolean.
 */
package unnamed;

import android.content.Context;

public final class SurveyRetryImpl implements SurveyRetry {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45350103", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyRetryEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
