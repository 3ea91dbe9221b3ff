package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Applies the app's night-mode setting to one activity. Callers run it before super.onCreate, so
 * the window and its views are built with the chosen theme.
 */
public final class ThemeUtils2 {

  private ThemeUtils2() {}

  public static void applyTheme(AppCompatActivity activity) {
    activity.getDelegate().setLocalNightMode(ThemeUtils.getNightMode(activity));
  }

  public static void apply(AppCompatActivity activity) {
    applyTheme(activity);
  }
}
