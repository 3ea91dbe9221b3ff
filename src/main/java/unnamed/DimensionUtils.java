package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Dimension attributes, and the stored form of BiasWordType values. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** A dimension attribute in pixels, resolving a theme attribute reference it may hold. */
    public static int getDimension(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }

    /**
     * The stored number of a BiasWordType held by its number (the form BiasWord.biasWordType and
     * the words pages use: 1 custom words, 2 custom names; 0 for none), which Room writes to the
     * database.
     */
    public static int toStorageValue(int biasWordType) {
        if (biasWordType == 0) {
            throw new NullPointerException("biasWordType");
        }
        return BiasWordType.values()[biasWordType].getNumber();
    }

    /** The BiasWordType of a stored number, by its number; 0 when the number is unknown. */
    public static int fromStorageValue(int number) {
        for (BiasWordType type : BiasWordType.values()) {
            if (type.getNumber() == number) {
                return type.getNumber();
            }
        }
        return 0;
    }
}
