package unnamed;

/**
 * Room query functions without a parameter, run on a database connection, plus the transcript
 * grouping mapper: ScribeQuery's kinds 0 to 9 under other numbers (5 to 8: the bias-word lists,
 * 10: the recent searches, 14: records grouped by segment). Each is handed to a ScribeQuery of kind
 * minus 5, but kinds 5 and 6, which are its kinds 1 (stored type 1) and 0 (every word): the first
 * commit's names page and row read kind 5 where the words page and row read kind 8 (stored type
 * 0), and kind 6's reader (ObserverDispatch 12) sorts the words of both types.
 */
public final class CaseFunction implements CaptureCheck {
    private final ScribeQuery delegate;

    public CaseFunction(int kind) {
        this.delegate = new ScribeQuery(kind == 5 ? 1 : kind == 6 ? 0 : kind - 5);
    }

    @Override
    public final Object apply(Object value) {
        return delegate.apply(value);
    }
}
