package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "45352467" from the shared SurveysFlags factory for the Context; its default
 * is true.
 */
public final class SurveysFlag45352467Impl implements SurveysFlag45352467 {

  private static final FlagValue FLAG_45352467 =
      SurveysFlags.FLAGS.booleanFlag("45352467", true);

  @Override
  public boolean isFlag45352467Enabled(Context context) {
    return (Boolean) FLAG_45352467.valueFor(context);
  }
}
