package unnamed;

import java.util.function.Predicate;

/**
 * Matches the registrations of one listener for removal from a recognizer session (kind 3): a
 * registration matches when it is that listener.
 */
public final class ListenerPredicate implements Predicate {
    private final int kind;
    public final Object listener;

    public ListenerPredicate(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 3:
                // The session holds each listener in a ListenerReference.
                return ((ListenerReference) value).get() == listener;
            default:
                return false;
        }
    }
}
