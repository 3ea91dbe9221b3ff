package unnamed;

import android.os.Build;

/** Platform version checks. */
public final class PlatformChecks {

  private PlatformChecks() {}

  /**
   * Whether the platform has a system-wide dark theme (Android 10, API 29, and later), which the
   * app's dialogs follow without a theme of their own.
   */
  public static boolean isModernPlatform() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }
}
