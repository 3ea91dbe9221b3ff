package unnamed;

import java.util.function.Predicate;

/**
 * TranscriptUpdater's keyword test (kind 0). The test is not in the tree, so no keyword matches.
 */
public final class KeywordPredicate implements Predicate {
    private final int kind;
    public final Object detector;

    public KeywordPredicate(Object detector, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                // Kind 0: nothing in the build constructs it (its only caller, TranscriptUpdater, is kept out).
                return false;
        }
    }
}
