/*
 * Reads the preview switch from a static ConfigFlag built once at class load and unboxes the
 * Boolean that read(context) returns.
 */
package unnamed;

import android.content.Context;

public final class SurveyPreviewImpl implements SurveyPreview {
  public static final ConfigFlag enabledFlag = FlagFactory.createBooleanFlag("19", true, "com.google.android.libraries.surveys", EmptyLogSources.INSTANCE, true, false);

  @Override
  public final boolean isSurveyPreviewEnabled(Context context) {
    return (Boolean) enabledFlag.read(context);
  }
}
