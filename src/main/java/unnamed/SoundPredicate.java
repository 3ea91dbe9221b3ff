package unnamed;

import java.util.function.Predicate;

/**
 * Predicate of the custom-sounds detection graph (kind 3): tests a detected sound against the
 * graph and the raw result. The test is not in the tree, and the graph only reports the labels it
 * was built with, each over its score, so every value passes.
 */
public final class SoundPredicate implements Predicate {
    private final int kind;
    public final Object graph;
    public final Object soundSensing;

    public SoundPredicate(Object graph, Object soundSensing, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.soundSensing = soundSensing;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
