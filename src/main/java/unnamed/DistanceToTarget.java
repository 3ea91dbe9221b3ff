/*
 * Measures how far a boxed Float lies from a fixed target, for use as a comparator key;
 * ScaleConfig.nearestScale uses it to pick the offered scale closest to a value.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

public final class DistanceToTarget implements ToDoubleFunction {
    public final float target;

    public DistanceToTarget(float f) {
        this.target = f;
    }

    @Override // java.util.function.ToDoubleFunction
    public final double applyAsDouble(Object obj) {
        Float f = (Float) obj;
        ScaleConfig scaleConfig = ScaleConfig.NORMAL;
        return Math.abs(this.target - f.floatValue());
    }
}
