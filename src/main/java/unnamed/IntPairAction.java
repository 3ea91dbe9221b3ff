/*
 * Passes two ints to one of two logger types, chosen by kind. A nonzero kind needs a
 * FeedbackLogger and calls logIntPair, and kind 0 needs a ScribeLogger for logPairValues.
 */
package unnamed;

public final class IntPairAction implements ResultCallback2 {
    private final int kind;
    public final int first;
    public final int second;

    public IntPairAction(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object logger) {
        if (kind != 0) {
            ((FeedbackLogger) logger).logIntPair(this.first, this.second);
            return;
        }
        ((ScribeLogger) logger).logPairValues(this.first, this.second);
    }
}
