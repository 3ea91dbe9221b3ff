/*
 * Reads four survey display settings from one FlagGroup. Each getter asks for its own slot by
 * index, with a flag name and a default, and casts the Object it gets back to String or Boolean.
 */
package unnamed;

import android.content.Context;

/** The {@link SurveyDisplay} flags, read from the app's flag store; off / empty unless configured. */
public final class SurveyDisplayImpl implements SurveyDisplay {
  /**
   * Four slots, one for each getter below, which use indexes 0 to 3.
   */
  private static final FlagGroup flags = new FlagGroup(ScribeFlagStore.flagFactory, 4);

  @Override
  public final String getSurveyDisplayTag(Context context) {
    // Slot 0 is the only string flag; the other three slots are booleans.
    return (String) flags.stringFlag(0, "SurveyDisplay__survey_display_tag", "").get(context);
  }

  @Override
  public final boolean isSurveyDisplayAutoDismissEnabled(Context context) {
    return (Boolean)
        flags.booleanFlag(1, "SurveyDisplay__enable_survey_display_auto_dismiss", false).get(context);
  }

  @Override
  public final boolean isSurveyDisplayDarkThemeEnabled(Context context) {
    return (Boolean)
        flags.booleanFlag(2, "SurveyDisplay__enable_survey_display_dark_theme", false).get(context);
  }

  @Override
  public final boolean isSurveyDisplayAnimationEnabled(Context context) {
    return (Boolean)
        flags.booleanFlag(3, "SurveyDisplay__enable_survey_display_animation", false).get(context);
  }
}
