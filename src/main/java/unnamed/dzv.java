package unnamed;

import java.util.function.Predicate;

/**
 * Predicate of the custom-sounds detection graph (kind 3): tests a sound-sensing label against
 * the graph and the packet. The test is not in the tree, so every value passes.
 */
public final class dzv implements Predicate {
    private final int kind;
    public final Object graph;
    public final Object result;

    public dzv(Object graph, Object result, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.result = result;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
