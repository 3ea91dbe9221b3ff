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
     * The stored number of a BiasWordType held as ordinal + 1 (the form BiasWord.biasWordType uses,
     * 0 for none): the type's number, which Room writes to the database.
     */
    public static int toStorageValue(int biasWordType) {
        if (biasWordType == 0) {
            throw new NullPointerException("biasWordType");
        }
        return BiasWordType.values()[biasWordType - 1].getNumber();
    }

    /** The BiasWordType of a stored number, as ordinal + 1; 0 when the number is unknown. */
    public static int fromStorageValue(int number) {
        for (BiasWordType type : BiasWordType.values()) {
            if (type.getNumber() == number) {
                return type.ordinal() + 1;
            }
        }
        return 0;
    }
}
