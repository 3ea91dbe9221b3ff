package unnamed;

import java.util.function.Predicate;

/**
 * SoundEventController's label filters (kinds 19 and 20). Their tests are not in the tree, so
 * every label passes.
 */
public final class LabelPredicate implements Predicate {
    private final int kind;
    public final Object owner;

    public LabelPredicate(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
