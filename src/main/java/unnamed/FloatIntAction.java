/*
 * Carries a float ratio and an int count to the ScribeLogger. A nonzero kind calls
 * logRateAndCount(ratio, count), and kind 0 calls logIndexedValue(count, ratio).
 */
package unnamed;

public final class FloatIntAction implements ResultCallback2 {
    private final int kind;
    public final int count;
    public final float ratio;

    public FloatIntAction(float ratio, int count, int kind) {
        this.kind = kind;
        this.ratio = ratio;
        this.count = count;
    }

    @Override
    public final void onResult(Object logger) {
        if (kind != 0) {
            ((ScribeLogger) logger).logRateAndCount(this.ratio, this.count);
            return;
        }
        ((ScribeLogger) logger).logIndexedValue(this.count, this.ratio);
    }

    /**
     * Sets the same fields as the first constructor. The swapped parameter order lets both
     * overloads exist with distinct signatures.
     */
    public FloatIntAction(int count, float ratio, int kind) {
        this.kind = kind;
        this.count = count;
        this.ratio = ratio;
    }
}
