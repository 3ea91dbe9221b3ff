package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "45375831" from the shared SurveysFlags factory for the Context; its default
 * is true.
 */
public final class SurveysFlag45375831Impl implements SurveysFlag45375831 {

  private static final FlagValue FLAG_45375831 =
      SurveysFlags.FLAGS.booleanFlag("45375831", true);

  @Override
  public boolean isFlag45375831Enabled(Context context) {
    return (Boolean) FLAG_45375831.valueFor(context);
  }
}
