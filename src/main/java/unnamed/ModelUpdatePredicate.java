package unnamed;

import java.util.function.Predicate;

/**
 * CustomSoundsDetector's model-update filter (kind 3). Its test is not in the tree, so every
 * value passes.
 */
public final class ModelUpdatePredicate implements Predicate {
    private final int kind;

    public ModelUpdatePredicate(int kind) {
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
