package unnamed;

import android.content.Context;

/**
 * Reports, for a given Context, whether surveys are enabled.
 */
public interface SurveysEnabledFlag {
  public boolean isSurveysEnabled(Context context);
}
