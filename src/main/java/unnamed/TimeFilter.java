package unnamed;

import java.util.function.Predicate;

/**
 * Filters stored usage timestamps (epoch millis) against "now". Kinds 0 and 1 are MainActivity's
 * long-conversation bookkeeping; the window they keep is not in the tree, so every timestamp is
 * kept for now.
 */
public final class TimeFilter implements Predicate {
    private final int kind;
    public final long now;

    public TimeFilter(long now, int kind) {
        this.kind = kind;
        this.now = now;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
