package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "45381176" from the shared SurveysFlags factory for the Context; its default
 * is true.
 */
public final class SurveysFlag45381176Impl implements SurveysFlag45381176 {

  private static final FlagValue FLAG_45381176 =
      SurveysFlags.FLAGS.booleanFlag("45381176", true);

  @Override
  public boolean isFlag45381176Enabled(Context context) {
    return (Boolean) FLAG_45381176.valueFor(context);
  }
}
