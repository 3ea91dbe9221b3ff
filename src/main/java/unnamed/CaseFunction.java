package unnamed;

/**
 * Room query functions without a parameter, run on a database connection, plus the transcript
 * grouping mapper. Kinds 5 to 14 are the same lambdas as ScribeQuery's kinds 0 to 9 (5 to 8: the
 * bias-word lists, 10: the recent searches, 14: records grouped by segment), so each call is
 * handed to a ScribeQuery of kind minus 5.
 */
public final class CaseFunction implements CaptureCheck {
    private final ScribeQuery delegate;

    public CaseFunction(int kind) {
        this.delegate = new ScribeQuery(kind - 5);
    }

    @Override
    public final Object apply(Object value) {
        return delegate.apply(value);
    }
}
