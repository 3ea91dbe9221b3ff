/*
 * Answers the query from one boolean flag registered in SurveysFlags.FLAGS with a default of true.
 */
package unnamed;

import android.content.Context;

public final class ExperimentFlagSetImpl implements ExperimentFlagSet {
  private static final FlagEntry flag =
      SurveysFlags.FLAGS.booleanFlag("45350103", true);

  @Override
  public final boolean isEnabled(Context context) {
    return (Boolean) flag.get(context);
  }
}
