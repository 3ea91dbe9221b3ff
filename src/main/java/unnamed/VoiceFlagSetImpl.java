/*
 * Backs both queries with boolean flags that are registered once in SurveysFlags.FLAGS; the first
 * defaults to false and the second to true.
 */
package unnamed;

import android.content.Context;

public final class VoiceFlagSetImpl implements VoiceFlagSet {
  private static final FlagEntry firstFlag =
      SurveysFlags.FLAGS.booleanFlag("13", false);

  private static final FlagEntry secondFlag =
      SurveysFlags.FLAGS.booleanFlag("10", true);

  @Override
  public final boolean isFirstEnabled(Context context) {
    return (Boolean) firstFlag.get(context);
  }

  @Override
  public final boolean isSecondEnabled(Context context) {
    return (Boolean) secondFlag.get(context);
  }
}
