package unnamed;

import android.app.Activity;

/** Re-applies the layout settings of a screen. */
public final class SettingsHelper {

  private SettingsHelper() {}

  /**
   * Rebuilds the activity so a changed layout setting (such as the right-to-left layout) takes
   * effect in its views; does nothing without an activity.
   */
  public static void apply(Activity activity) {
    if (activity != null) {
      activity.recreate();
    }
  }
}
