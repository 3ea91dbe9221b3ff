// Stand-in for the SetupCompat/SetupDesign theme helpers the setup-wizard themed activity calls
// (night mode, the partner's theme choices, finding the activity behind a context). Partner
// settings come from a setup-wizard partner provider; without one, the partner options are off.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

public final class SetupUtils {
  private SetupUtils() {}

  public static boolean isNightMode(Context context) {
    int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return mode == Configuration.UI_MODE_NIGHT_YES;
  }

  /** The expressive setup theme is a partner choice; no partner here offers it. */
  public static boolean isGlifExpressiveTheme(Context context) {
    return false;
  }

  /** Dynamic colour exists from Android 12 on. */
  public static boolean isDynamicColorSupported(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  /** Full dynamic colour in the setup flow is a partner choice. */
  public static boolean isFullDynamicColorEnabled(Context context) {
    return PartnerStyleHelper.shouldApplyPartnerStyle(context);
  }

  /** The activity this context is or wraps; IllegalArgumentException when there is none. */
  public static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    throw new IllegalArgumentException("Cannot find instance of Activity in parent tree");
  }
}
