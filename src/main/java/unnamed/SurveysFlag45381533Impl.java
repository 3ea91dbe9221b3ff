package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "45381533" from the shared SurveysFlags factory for the Context; its default
 * is true.
 */
public final class SurveysFlag45381533Impl implements SurveysFlag45381533 {

  private static final FlagValue FLAG_45381533 =
      SurveysFlags.FLAGS.booleanFlag("45381533", true);

  @Override
  public boolean isFlag45381533Enabled(Context context) {
    return (Boolean) FLAG_45381533.valueFor(context);
  }
}
