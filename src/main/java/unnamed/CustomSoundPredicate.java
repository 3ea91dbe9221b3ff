package unnamed;

import java.util.function.Predicate;

/**
 * ServiceBinder's tests over custom-sound models and labels (kinds 1, 3, 4 and 6). The tests are
 * not in the tree, so no value matches.
 */
public final class CustomSoundPredicate implements Predicate {
    private final int kind;
    public final Object operand;

    public CustomSoundPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return false;
        }
    }
}
