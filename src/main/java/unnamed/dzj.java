package unnamed;

import java.util.function.Predicate;

/**
 * Stateless predicates of the custom-sounds detection graph. They are the same lambdas, under the
 * same kinds, as the one-argument FilterPredicate (17: the recent event was notified; 18: the
 * label is valid or a known name; 19: the label is valid), so each test is handed to it.
 */
public final class dzj implements Predicate {
    private final Predicate delegate;

    public dzj(int kind) {
        this.delegate = new FilterPredicate(kind);
    }

    @Override
    public final boolean test(Object value) {
        return delegate.test(value);
    }
}
