package unnamed;

import java.util.function.Predicate;

/**
 * LocaleModelCheckCallback's test over model items (kind 11). Its test is not in the tree, so
 * nothing matches.
 */
public final class StreamPredicate implements Predicate {
    private final int kind;

    public StreamPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                // Kind 11: only LocaleModelCheckCallback.onNext uses it; the speech service stand-in ends every model query with UNAVAILABLE (onError).
                return false;
        }
    }
}
