package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

/** The app's theme setting, as an AppCompatDelegate night mode. */
public final class ThemePreferences {

  private ThemePreferences() {}

  /**
   * The stored theme choice (the preference the settings screens re-apply on change): the dark
   * option gives MODE_NIGHT_YES, the light option MODE_NIGHT_NO, and no choice follows the system.
   */
  public static int fromContext(Context context) {
    String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(2131952952), null);
    if (theme == null) {
      return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
    if (theme.equals(context.getString(R.string.theme_option_dark))) {
      return AppCompatDelegate.MODE_NIGHT_YES;
    }
    if (theme.equals(context.getString(R.string.theme_option_light))) {
      return AppCompatDelegate.MODE_NIGHT_NO;
    }
    return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
  }
}
