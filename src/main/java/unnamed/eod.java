package unnamed;

import java.util.function.Predicate;

/**
 * Predicate of the custom-sounds detection graph (kind 0): tests a recent event against the
 * packet timestamp. The test is not in the tree, so every value passes.
 */
public final class eod implements Predicate {
    private final int kind;
    public final Object graph;
    public final long timestamp;

    public eod(Object graph, long timestamp, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
