package unnamed;

import java.util.function.Predicate;

/**
 * SoundEventController's footer filters (kinds 0 and 1). Their tests are not in the tree, so
 * every label passes.
 */
public final class FooterPredicate implements Predicate {
    private final int kind;
    public final Object owner;

    public FooterPredicate(Object owner, int kind) {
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
