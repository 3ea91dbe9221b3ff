package unnamed;

import android.content.Context;

/**
 * Reads two boolean flags from the shared SurveysFlags factory, each resolved per Context and cast
 * to Boolean. Both flags default to true, so without another value both report enabled.
 */
public final class SurveysFlagPairImpl implements SurveysFlagPair {


  private static final FlagValue FLAG_45386559 =
      SurveysFlags.FLAGS.booleanFlag("45386559", true);

  private static final FlagValue FLAG_45381779 =
      SurveysFlags.FLAGS.booleanFlag("45381779", true);

  @Override
  public boolean isFlag45386559Enabled(Context context) {
    return (Boolean) FLAG_45386559.valueFor(context);
  }

  @Override
  public boolean isFlag45381779Enabled(Context context) {
    return (Boolean) FLAG_45381779.valueFor(context);
  }
}
