package unnamed;

import java.util.function.Predicate;

/**
 * Predicates of the custom-sounds detection graph with one operand. They are the same lambdas,
 * under the same kinds, as the two-argument FilterPredicate (11: a recent event over the graph;
 * 13: a recent-event time older than the window before "now"), so each test is handed to it.
 */
public final class ekh implements Predicate {
    private final Predicate delegate;

    public ekh(Object operand, int kind) {
        this.delegate = new FilterPredicate(operand, kind);
    }

    @Override
    public final boolean test(Object value) {
        return delegate.test(value);
    }
}
