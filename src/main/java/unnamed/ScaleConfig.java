/*
 * Describes one text-scale setting. Its preference key comes from a string resource, and its
 * default, minimum, maximum and step come from a PtzBounds. getScales expands these into the list
 * of offered scales, nearestScale snaps any value onto that list, and getCurrentScale reads the
 * stored string preference and snaps it, so callers only see offered values. getScaledSize
 * multiplies the current scale by a base text dimension.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.Comparator;
import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.preference.PreferenceManager;

public final class ScaleConfig {
    public static final ScaleConfig NORMAL = new ScaleConfig(2131952950, FlagsWrapper.getCustomStyle(false));
    public static final ScaleConfig LARGE = new ScaleConfig(2131952846, FlagsWrapper.getCustomStyle(true));
    private final Optional optionalSlot = Optional.empty();
    private final int resId;
    private final PtzBounds scaleSpec;

    private ScaleConfig(int i, PtzBounds ptzBounds) {
        this.resId = i;
        this.scaleSpec = ptzBounds;
    }

    public static float readDimension(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(i, typedValue, true);
        // Values of type 5 return their complex data as a plain float; any other type goes through
        // Resources.getDimension.
        if (typedValue.type != 5) {
            return context.getResources().getDimension(i);
        }
        return TypedValue.complexToFloat(typedValue.data);
    }

    private static final boolean approxEquals(float f, float f1) {
        // Tolerance for the float drift that builds up from repeated step additions.
        return Math.abs(f1 - f) < 0.001F;
    }

    public final float nearestScale(float f) {
        // Picks the list entry with the smallest absolute distance; on a tie, Stream.min keeps the
        // earlier, smaller scale. Example: for the list 1.0, 1.25, 1.5 and f = 1.125, the result
        // is 1.0.
        return (Float) getScales().stream().min(Comparator.comparingDouble(new DistanceToTarget(f))).get();
    }

    /** getPrefKey, under the name the text size layout calls it by. */
    public final String getPreferenceKey(Context context) {
        return getPrefKey(context);
    }

    /** getScales, under the name the overlay view calls it by. */
    public final List getScaleList() {
        return getScales();
    }

    /** The sizes a text size slider steps through: getScales. */
    public final List getSizeValues() {
        return getScales();
    }

    public final float getCurrentScale(Context context) {
        // When nothing is stored, the default scale's string form is parsed back. A stored value
        // that is not a number makes parseFloat throw a NumberFormatException.
        return nearestScale(Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(context).getString(getPrefKey(context), String.valueOf(getDefaultScale()))));
    }

    /**
     * The default is read from minX; the minimum, maximum and step read minY, maxX and maxY.
     */
    public final float getDefaultScale() {
        Optional optional = this.optionalSlot;
        optional.isPresent();
        PtzBounds ptzBounds = this.scaleSpec;
        ptzBounds.getClass();
        ScaleSupplier scaleSupplier = new ScaleSupplier(ptzBounds, 0);
        optional.isPresent();
        return Double.valueOf(scaleSupplier.spec.minX).floatValue();
    }

    public final float getMaxScale() {
        Optional optional = this.optionalSlot;
        optional.isPresent();
        PtzBounds ptzBounds = this.scaleSpec;
        ptzBounds.getClass();
        ScaleSupplier scaleSupplier = new ScaleSupplier(ptzBounds, 3);
        optional.isPresent();
        return Double.valueOf(scaleSupplier.spec.maxX).floatValue();
    }

    public final float getMinScale() {
        Optional optional = this.optionalSlot;
        optional.isPresent();
        PtzBounds ptzBounds = this.scaleSpec;
        ptzBounds.getClass();
        ScaleSupplier scaleSupplier = new ScaleSupplier(ptzBounds, 2);
        optional.isPresent();
        return Double.valueOf(scaleSupplier.spec.minY).floatValue();
    }

    public final float getScaledSize(Context context) {
        return getCurrentScale(context) * readDimension(context, 2131167547);
    }

    public final String getPrefKey(Context context) {
        return context.getString(this.resId);
    }

    /* Lists every scale from min to max in step increments; the list must hit default, min and max. */
    public final List getScales() {
        Optional optional = this.optionalSlot;
        float defaultScale = getDefaultScale();
        float minScale = getMinScale();
        float maxScale = getMaxScale();
        optional.isPresent();
        PtzBounds ptzBounds = this.scaleSpec;
        ptzBounds.getClass();
        ScaleSupplier scaleSupplier = new ScaleSupplier(ptzBounds, 1);
        optional.isPresent();
        float step = Double.valueOf(scaleSupplier.spec.maxY).floatValue();
        List list = new ArrayList<>();
        boolean hasDefault = false;
        boolean hasMin = false;
        boolean hasMax = false;
        // The loop continues slightly past max so that a sum drifting just above it is still
        // included. Example: min 0.5, max 2.0 and step 0.25 give seven entries, 0.5 through 2.0.
        // The step must be positive for the loop to end.
        for (float f = minScale; f <= maxScale || approxEquals(f, maxScale); f += step) {
            list.add(Float.valueOf(f));
            if (!hasDefault && approxEquals(f, defaultScale)) {
                hasDefault = true;
            }
            if (!hasMin && approxEquals(f, minScale)) {
                hasMin = true;
            }
            hasMax = hasMax || approxEquals(f, maxScale);
        }
        // A default, minimum or maximum that falls off the step grid fails here; for example, a
        // default of 1.1 on the grid above.
        if (list.isEmpty() || !hasDefault || !hasMin || !hasMax) {
            String message = String.format(Locale.US,
                    "scaleList must contain default/min/max scales. scale default: %f, min: %f, max: %f, slot: %f. result options: %s",
                    Float.valueOf(defaultScale), Float.valueOf(minScale), Float.valueOf(maxScale), Float.valueOf(step), list);
            throw new IllegalArgumentException(message);
        }
        return list;
    }
}
