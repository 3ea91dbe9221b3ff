// Stand-in for SetupCompat's BuildCompatUtils check of the platform level that full dynamic colour
// in the setup flow needs (Android 12, API 31).
package unnamed;

import android.os.Build;

public final class PlatformVersion {
  private PlatformVersion() {}

  public static boolean isAtLeastRequired() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }
}
