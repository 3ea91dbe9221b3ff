/*
 * Answers the query from one boolean flag in SurveysFlags.FLAGS, which defaults to true.
 */
package unnamed;

import android.content.Context;

public final class HapticFlagSetImpl implements HapticFlagSet {
  private static final FlagEntry flag =
      SurveysFlags.FLAGS.booleanFlag("14", true);

  @Override
  public final boolean isEnabled(Context context) {
    return (Boolean) flag.get(context);
  }
}
