package unnamed;

import android.content.Context;

/**
 * Reports, per Context, whether the flag keyed 45352467 is on.
 */
public interface SurveysFlag45352467 {
  boolean isFlag45352467Enabled(Context context);
}
