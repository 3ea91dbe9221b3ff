package unnamed;

import android.content.Context;

/** Opens the system screen where the user turns on the app's accessibility shortcut. */
public final class ShortcutNavigation {

  private ShortcutNavigation() {}

  public static void openSettings(Context context) {
    AccessibilityUtils.launchAccessibilitySettings(context);
  }
}
