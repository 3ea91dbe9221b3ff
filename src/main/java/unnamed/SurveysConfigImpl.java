package unnamed;

import android.content.Context;

/**
 * Backs SurveysConfig with three flags from the shared SurveysFlags factory, each resolved per
 * Context through valueFor and cast to its type.
 */
public final class SurveysConfigImpl implements SurveysConfig {

  /**
   * String flag "7" defaults to "SURVEYS".
   */
  private static final FlagValue SURVEYS_TAG =
      SurveysFlags.FLAGS.stringFlag("7", "SURVEYS");

  /**
   * Boolean flag "9" defaults to false and flag "6" below defaults to true.
   */
  private static final FlagValue FLAG_9 =
      SurveysFlags.FLAGS.booleanFlag("9", false);

  private static final FlagValue FLAG_6 =
      SurveysFlags.FLAGS.booleanFlag("6", true);

  @Override
  public String getSurveysTag(Context context) {
    return (String) SURVEYS_TAG.valueFor(context);
  }

  @Override
  public boolean isSurveysFlag9Enabled(Context context) {
    return (Boolean) FLAG_9.valueFor(context);
  }

  @Override
  public boolean isSurveysFlag6Enabled(Context context) {
    return (Boolean) FLAG_6.valueFor(context);
  }
}
