package unnamed;

import android.content.Context;

/**
 * Reports two numbered boolean flags, 45386559 and 45381779, for a Context.
 */
public interface SurveysFlagPair {
  boolean isFlag45386559Enabled(Context context);
  boolean isFlag45381779Enabled(Context context);
}
