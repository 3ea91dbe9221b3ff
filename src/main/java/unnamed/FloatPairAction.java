/*
 * Holds two floats and passes them, x then y, to the ScribeLogger's logFloatPair when onResult
 * runs.
 */
package unnamed;

public final class FloatPairAction implements ResultCallback2 {
    public final float x;
    public final float y;

    public FloatPairAction(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void onResult(Object logger) {
        ((ScribeLogger) logger).logFloatPair(this.x, this.y);
    }
}
