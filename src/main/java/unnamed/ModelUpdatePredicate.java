package unnamed;

import java.util.function.Predicate;

/**
 * CustomSoundsDetector's model-update filter (kind 3): the update whose bytes become the graph's
 * initial reference embeddings is a feature update (case 2), the one kind that holds embeddings.
 */
public final class ModelUpdatePredicate implements Predicate {
    private final int kind;

    public ModelUpdatePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 3:
                return ((ModelUpdate) value).updateCase == 2;
            default:
                return true;
        }
    }
}
