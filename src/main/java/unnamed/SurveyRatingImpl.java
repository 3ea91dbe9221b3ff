package unnamed;

import android.content.Context;

/**
 * Reads the rating switch from a static ConfigFlag built once at class load and unboxes the
 * Boolean that read(context) returns.
 */
public final class SurveyRatingImpl implements SurveyRating {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("45381176", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyRatingEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
