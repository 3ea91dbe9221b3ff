/*
 * Answers the logging check for a Context by reading one class-level ConfigFlag, created once when
 * the class loads, and unboxing its Boolean.
 */
package unnamed;

import android.content.Context;

public final class SurveyLoggingImpl implements SurveyLogging {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45381533", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyLoggingEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
