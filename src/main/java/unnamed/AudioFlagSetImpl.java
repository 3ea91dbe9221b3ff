/*
 * Backs both queries with boolean flags that are registered once in SurveysFlags.FLAGS when the
 * class loads, and both default to true. Each call reads the flag's current value for the Context
 * it is given.
 */
package unnamed;

import android.content.Context;

public final class AudioFlagSetImpl implements AudioFlagSet {
  private static final FlagEntry firstFlag =
      SurveysFlags.FLAGS.booleanFlag("12", true);

  private static final FlagEntry secondFlag =
      SurveysFlags.FLAGS.booleanFlag("11", true);

  @Override
  public final boolean isFirstEnabled(Context context) {
    return (Boolean) firstFlag.get(context);
  }

  @Override
  public final boolean isSecondEnabled(Context context) {
    return (Boolean) secondFlag.get(context);
  }
}
