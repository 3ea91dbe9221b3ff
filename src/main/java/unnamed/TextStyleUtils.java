package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;

/** Theme helpers of the settings and dolphin screens. */
public final class TextStyleUtils {

    private TextStyleUtils() {
    }

    /** Whether the configuration in effect uses the night (dark) resources. */
    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The night mode an activity of these screens uses: the app's theme setting. */
    public static int resolveNightMode(Context context) {
        return ThemeUtils.getNightMode(context);
    }

    /** The colour a theme attribute names. */
    public static int s(Context context, int attr) {
        return SoundEventRegistry.getColorAttr(context, attr);
    }

    public static int getThemeColor(Context context, int attr) {
        return SoundEventRegistry.getColorAttr(context, attr);
    }

    /**
     * The interpolator a motion easing theme attribute names: an interpolator resource, or a
     * "cubic-bezier(x1, y1, x2, y2)" or "path(data)" string. defaultInterpolator when the theme
     * does not set the attribute.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultInterpolator;
        }
        if (value.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource or a string.");
        }
        String easing = String.valueOf(value.string);
        if (easing.startsWith("cubic-bezier(") && easing.endsWith(")")) {
            String[] parts = easing.substring("cubic-bezier(".length(), easing.length() - 1).split(",");
            if (parts.length != 4) {
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.length);
            }
            return PathInterpolatorCompat.create(
                    Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()),
                    Float.parseFloat(parts[2].trim()), Float.parseFloat(parts[3].trim()));
        }
        if (easing.startsWith("path(") && easing.endsWith(")")) {
            return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easing.substring("path(".length(), easing.length() - 1)));
        }
        return AnimationUtils.loadInterpolator(context, value.resourceId);
    }
}
