package unnamed;

import android.content.Context;

/**
 * Reports, per Context, whether the flag keyed 45381176 is on.
 */
public interface SurveysFlag45381176 {
  boolean isFlag45381176Enabled(Context context);
}
