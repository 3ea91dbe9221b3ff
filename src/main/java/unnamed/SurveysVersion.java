package unnamed;

import android.content.Context;

/**
 * Resolves two version strings, a major version and a version name, for a Context.
 */
public interface SurveysVersion {
  String getMajorVersion(Context context);
  String getVersionName(Context context);
}
