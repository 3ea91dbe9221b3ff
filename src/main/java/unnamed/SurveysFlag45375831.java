package unnamed;

import android.content.Context;

/**
 * Reports, per Context, whether the flag keyed 45375831 is on.
 */
public interface SurveysFlag45375831 {
  boolean isFlag45375831Enabled(Context context);
}
