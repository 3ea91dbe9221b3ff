package unnamed;

import android.content.Context;

/**
 * Reads boolean flag "1" from the shared SurveysFlags factory for the Context, defaulting to
 * false.
 */
public final class SurveysEnabledFlagImpl implements SurveysEnabledFlag {

  private static final FlagValue SURVEYS_ENABLED =
      SurveysFlags.FLAGS.booleanFlag("1", false);

  @Override
  public boolean isSurveysEnabled(Context context) {
    return (Boolean) SURVEYS_ENABLED.valueFor(context);
  }
}
