package unnamed;

import android.content.Context;

/**
 * Reads two boolean flags from the shared SurveysFlags factory, resolving each per Context and
 * casting it to Boolean. Both default to true, so without another value both report enabled.
 */
public final class SurveysGatesImpl implements SurveysGates {

  private static final FlagValue FLAG_45367388 =
      SurveysFlags.FLAGS.booleanFlag("45367388", true);

  private static final FlagValue FLAG_45373269 =
      SurveysFlags.FLAGS.booleanFlag("45373269", true);

  @Override
  public boolean isFlag45367388Enabled(Context context) {
    return (Boolean) FLAG_45367388.valueFor(context);
  }

  @Override
  public boolean isFlag45373269Enabled(Context context) {
    return (Boolean) FLAG_45373269.valueFor(context);
  }
}
