/*
 * Builds two String ConfigFlags in one static block that shares a single EmptyLogSources value.
 * Each getter returns its flag's value for a Context, cast to String.
 */
package unnamed;

import android.content.Context;

public final class SurveysVersionConfigImpl implements SurveysVersionConfig {
  public static final ConfigFlag surveysSchemaVersion;
  public static final ConfigFlag surveysSdkVersion;

  static {
    EmptyLogSources logSources = EmptyLogSources.INSTANCE;
    surveysSchemaVersion = FlagFactory.createStringFlag("3", "1", "com.google.android.libraries.surveys", logSources, true, false);
    surveysSdkVersion = FlagFactory.createStringFlag("45403852", "1.13.531108431", "com.google.android.libraries.surveys", logSources, true, false);
  }

  @Override
  public final String getSurveysSchemaVersion(Context context) {
    // The cast relies on this flag having been made by createStringFlag. A value of any other type
    // would throw ClassCastException here.
    return (String) surveysSchemaVersion.read(context);
  }

  @Override
  public final String getSurveysSdkVersion(Context context) {
    return (String) surveysSdkVersion.read(context);
  }
}
