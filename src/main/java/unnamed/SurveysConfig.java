package unnamed;

import android.content.Context;

/**
 * Resolves a surveys tag string and two numbered boolean flags for a given Context.
 */
public interface SurveysConfig {
  String getSurveysTag(Context context);
  boolean isSurveysFlag9Enabled(Context context);
  boolean isSurveysFlag6Enabled(Context context);
}
