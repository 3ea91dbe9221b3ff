/*
 * Declares two String settings read per Context: schema and SDK versions.
 */
package unnamed;

import android.content.Context;

/** Flags for survey-related versions. */
public interface SurveysVersionConfig {

  String getSurveysSchemaVersion(Context context);

  String getSurveysSdkVersion(Context context);
}
