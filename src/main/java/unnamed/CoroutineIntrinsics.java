/*
 * Static wrappers that forward directly to Kotlin's Intrinsics and RangesKt.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/** Kotlin runtime helpers (Intrinsics, kotlin.ranges). */
public final class CoroutineIntrinsics {

    private CoroutineIntrinsics() {
    }

    /**
     * True when both are null, or when first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int coerceAtLeast(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float coerceAtLeast(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /**
     * Clamps into the range, e.g. 1.5 with 0 and 1 gives 1; Kotlin throws IllegalArgumentException
     * if minimum exceeds maximum.
     */
    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
