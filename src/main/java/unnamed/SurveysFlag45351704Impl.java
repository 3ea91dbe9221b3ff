package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "45351704" from the shared SurveysFlags factory for the Context; its default
 * is true.
 */
public final class SurveysFlag45351704Impl implements SurveysFlag45351704 {

  private static final FlagValue FLAG_45351704 =
      SurveysFlags.FLAGS.booleanFlag("45351704", true);

  @Override
  public boolean isFlag45351704Enabled(Context context) {
    return (Boolean) FLAG_45351704.valueFor(context);
  }
}
