package unnamed;

/**
 * Room query functions with one long parameter, run on a database connection, used by
 * TranscriptsViewModel (3: recent transcript segments). They are the same lambdas, under the same
 * kinds, as DatabaseQuery's, so each call is handed to a DatabaseQuery built the same way.
 */
public final class LongArgQuery implements CaptureCheck {
    private final DatabaseQuery delegate;

    public LongArgQuery(long value, int kind) {
        this.delegate = new DatabaseQuery(value, kind);
    }

    @Override
    public final Object apply(Object connection) {
        return delegate.apply(connection);
    }
}
