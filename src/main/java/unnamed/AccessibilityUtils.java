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

    /** Android's large-screen class: a smallest width of at least 600 dp. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
