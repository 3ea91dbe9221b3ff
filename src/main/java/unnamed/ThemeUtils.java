package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.app.AppCompatDelegate;

import io.grpc.MethodDescriptor;

/** Theme helpers, and the lazily built gRPC methods of the language pack service. */
public final class ThemeUtils {

    /** Built on first use by LanguagePackRequester, under the ThemeUtils class lock. */
    public static volatile MethodDescriptor checkModelAvailabilityMethod;

    /** Built on first use by LanguagePackRequester, under the ThemeUtils class lock. */
    public static volatile MethodDescriptor downloadModelMethod;

    private ThemeUtils() {
    }

    /** Log of the setup-wizard theming (SetupWizardThemeActivity). */
    public static final SetupLog LOG = new SetupLog("ThemeHelper");

    /**
     * The setup-wizard theme an activity starts from: the default of the shared ThemeConfig
     * (set before this is asked), the dark-aware Glif theme 2132018326 when none is set.
     */
    public static int getDefaultTheme(Context context) {
        return ThemeConfig.defaultConfig != null ? ThemeConfig.defaultConfig.defaultTheme : 2132018326;
    }

    public static int resolveColor(Context context, int attr) {
        return SoundEventRegistry.getColorAttr(context, attr);
    }

    /** A colour resource as "#RRGGBB", for logs. */
    public static String colorToString(Context context, int colorResId) {
        return String.format("#%06X", 0xFFFFFF & context.getResources().getColor(colorResId, context.getTheme()));
    }

    /** The app's night-mode setting: MODE_NIGHT_NO (1), MODE_NIGHT_YES (2) or follow-system. */
    public static int getThemeMode(Context context) {
        return AppCompatDelegate.getDefaultNightMode();
    }

    /** The app's night-mode setting, for an activity's local night mode. */
    public static int getNightMode(Context context) {
        return AppCompatDelegate.getDefaultNightMode();
    }

    /** Whether the configuration in effect uses the night (dark) resources. */
    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode(Context context) {
        return isNightMode(context);
    }

    public static boolean isDarkTheme(Context context) {
        return isNightMode(context);
    }

    public static boolean isAccessibilityActive(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }
}
