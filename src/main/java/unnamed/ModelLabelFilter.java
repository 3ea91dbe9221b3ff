package unnamed;

import java.util.function.Predicate;

/**
 * ModelUpdateApplier's filter by stripped label (kind 5). Its test is not in the tree, so every
 * value passes.
 */
public final class ModelLabelFilter implements Predicate {
    private final int kind;
    public final Object label;

    public ModelLabelFilter(Object label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
