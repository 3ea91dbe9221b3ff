package unnamed;

import android.content.Context;

/**
 * Reports, per Context, whether the flag keyed 45351704 is on.
 */
public interface SurveysFlag45351704 {
  boolean isFlag45351704Enabled(Context context);
}
