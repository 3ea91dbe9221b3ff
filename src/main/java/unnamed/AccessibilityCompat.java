package unnamed;

import android.accessibilityservice.AccessibilityButtonController;
import android.os.Build;
import android.util.Log;

/** Version checks and logging of the accessibility-button code. */
public final class AccessibilityCompat {
    private static final String TAG = "AccessibilityButton";

    private AccessibilityCompat() {
    }

    /** Whether the button is on the navigation bar now; there is no button before Android O. */
    public static boolean isAccessibilityButtonAvailable(AccessibilityButtonController controller) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && controller != null
                && controller.isAccessibilityButtonAvailable();
    }

    /** From Android R each display has its own accessibility button controller. */
    public static boolean isMultiDisplaySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
