/*
 * Implements ClipFlagSet by reading four flags that are registered once in SurveysFlags.FLAGS: one
 * string and three booleans, of which only the second boolean defaults to true.
 */
package unnamed;

import android.content.Context;

public final class ClipFlagSetImpl implements ClipFlagSet {
  /**
   * The default is a comma-separated list of three package names, and getExcludedPackages returns
   * it as one unsplit string.
   */
  private static final FlagEntry excludedPackages = SurveysFlags.FLAGS.stringFlag("20",
      "com.google.android.surveys.testapp,com.google.android.tvrecommendations,com.google.android.apps.tv.launcherx");
  private static final FlagEntry firstFlag = SurveysFlags.FLAGS.booleanFlag("18", false);
  private static final FlagEntry secondFlag = SurveysFlags.FLAGS.booleanFlag("22", true);
  private static final FlagEntry thirdFlag = SurveysFlags.FLAGS.booleanFlag("21", false);

  @Override
  public final String getExcludedPackages(Context context) {
    return (String) excludedPackages.get(context);
  }

  @Override
  public final boolean isFirstEnabled(Context context) {
    return (Boolean) firstFlag.get(context);
  }

  @Override
  public final boolean isSecondEnabled(Context context) {
    return (Boolean) secondFlag.get(context);
  }

  @Override
  public final boolean isThirdEnabled(Context context) {
    return (Boolean) thirdFlag.get(context);
  }
}
