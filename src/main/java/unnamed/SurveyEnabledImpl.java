/*
 * Returns the enabled flag's value for a Context. Unlike the other boolean survey flags shown,
 * this one passes false as its second argument.
 */
package unnamed;

import android.content.Context;

public final class SurveyEnabledImpl implements SurveyEnabled {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("1", false, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
