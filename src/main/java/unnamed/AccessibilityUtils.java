package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Accessibility and screen helpers. */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    /** Opens the system accessibility settings. */
    public static void launchAccessibilitySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Whether ScribeAccessibilityService records its connection state. Nothing in the tree reads
     * such a record, so the service records nothing.
     */
    public static boolean shouldTrackServiceConnection(Context context) {
        return false;
    }

    /** Records whether ScribeAccessibilityService is connected; see shouldTrackServiceConnection. */
    public static void setServiceConnected(Context context, boolean connected) {
    }

    /** Android's large-screen class: a smallest width of at least 600 dp. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
