package unnamed;

import java.util.function.Predicate;

/**
 * Matches the registrations of one result listener for removal (kind 1): a registration matches
 * when it is that listener.
 */
public final class ListenerMatcher implements Predicate {
    private final int kind;
    public final Object listener;

    public ListenerMatcher(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 1:
                return value == listener;
            default:
                return false;
        }
    }
}
