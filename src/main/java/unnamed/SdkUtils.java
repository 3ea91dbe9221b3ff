package unnamed;

import android.os.Build;

/** Checks of the platform version the app runs on. */
public final class SdkUtils {

  private SdkUtils() {}

  /** True on Android 10 (Q) and later. */
  public static boolean isAtLeastQ() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }
}
