package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/** What kind of device the app runs on. */
public final class DeviceSettings {
  public static final int PHONE = 1;
  public static final int TV = 2;
  public static final int AUTO = 3;
  public static final int WEAR = 4;

  private DeviceSettings() {}

  /** PHONE, TV, AUTO or WEAR, from the system features the device declares. */
  public static int getDeviceType(Context context) {
    PackageManager pm = context.getPackageManager();
    if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
      return TV;
    }
    if (pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
      return AUTO;
    }
    if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
      return WEAR;
    }
    return PHONE;
  }

  /** Whether the screen is narrow enough (under 600 dp) that rows drop their spacing. */
  public static boolean isCompactMode(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    return configuration.smallestScreenWidthDp < 600;
  }
}
