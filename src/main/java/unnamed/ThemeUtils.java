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

    /**
     * Whether text size sliders take the app's own slider dimensions (TextSizeLinearLayout). No
     * theme or setting in the tree asks for them, so the library's dimensions stay.
     */
    public static boolean useCustomSliderDimensions(Context context) {
        return false;
    }

    public static boolean isAccessibilityActive(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** The name of a language state (1 unsupported, 2 supported, 3 pending, 4 installed). */
    public static String stateName(int state) {
        switch (state) {
            case 1:
                return "UNSUPPORTED";
            case 2:
                return "SUPPORTED";
            case 3:
                return "PENDING";
            case 4:
                return "INSTALLED";
            default:
                return "UNKNOWN_" + state;
        }
    }

    /**
     * Whether the UI is driven by focus (a D-pad or a TV remote) rather than by touch, so a view to
     * act on must take focus.
     */
    public static boolean needsFocusNavigation(android.content.Context context) {
        return context.getResources().getConfiguration().navigation == android.content.res.Configuration.NAVIGATION_DPAD
                || context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK);
    }
}
