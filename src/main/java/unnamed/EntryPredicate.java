package unnamed;

import java.util.function.Predicate;

/**
 * Filter over map entries for ScribeUtils2 (kind 15). Its test is not in the tree, so every entry
 * passes.
 */
public final class EntryPredicate implements Predicate {
    private final int kind;

    public EntryPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
