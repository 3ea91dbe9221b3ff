package unnamed;

import android.content.Context;

/**
 * Reports two numbered boolean flags, 45367388 and 45373269, for a Context.
 */
public interface SurveysGates {
  boolean isFlag45367388Enabled(Context context);
  boolean isFlag45373269Enabled(Context context);
}
