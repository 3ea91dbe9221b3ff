package unnamed;

import android.content.Context;

/** The night mode an activity should use, from the app's theme setting. */
public final class ThemeModes {

  private ThemeModes() {}

  public static int getNightMode(Context context) {
    return ThemeUtils.getNightMode(context);
  }
}
