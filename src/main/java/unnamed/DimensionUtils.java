package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Dimension attributes, and the stored form of the custom words pages' types. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /** A dimension attribute in pixels, resolving a theme attribute reference it may hold. */
    public static int getDimension(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }

    /**
     * The stored number of a words page's type (the form BiasWord.biasWordType and the pages use: 1
     * custom words, 2 custom names; 0 for none): one less, 0 custom words and 1 custom names, the
     * numbers the DAO's filtered queries read.
     */
    public static int toStorageValue(int biasWordType) {
        if (biasWordType == 0) {
            throw new NullPointerException("biasWordType");
        }
        return biasWordType - 1;
    }

    /** The words page's type of a stored number, one more; 0 when the number is unknown. */
    public static int fromStorageValue(int number) {
        return number == 0 || number == 1 ? number + 1 : 0;
    }
}
