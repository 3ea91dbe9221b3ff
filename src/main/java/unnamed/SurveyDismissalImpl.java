/*
 * Returns the dismissal flag's value for a Context, read from a static ConfigFlag created once
 * when the class loads and unboxed to a primitive boolean.
 */
package unnamed;

import android.content.Context;

public final class SurveyDismissalImpl implements SurveyDismissal {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45375831", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyDismissalEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
