/*
 * Declares four display settings read per Context: a String tag and three booleans for
 * auto-dismiss, dark theme and animation.
 */
package unnamed;

import android.content.Context;

/** Flags for configuring survey display. */
public interface SurveyDisplay {
  String getSurveyDisplayTag(Context context);

  boolean isSurveyDisplayAutoDismissEnabled(Context context);

  boolean isSurveyDisplayDarkThemeEnabled(Context context);

  boolean isSurveyDisplayAnimationEnabled(Context context);
}
