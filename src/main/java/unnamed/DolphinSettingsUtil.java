package unnamed;

import android.content.Context;

/** Settings helpers of the Dolphin screens. */
public final class DolphinSettingsUtil {

  private DolphinSettingsUtil() {}

  /** The night mode a Dolphin activity should use: the app's default night mode (as ThemeUtils.getNightMode). */
  public static int getNightMode(Context context) {
    return androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
  }
}
