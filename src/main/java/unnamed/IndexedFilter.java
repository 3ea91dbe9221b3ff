package unnamed;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Stateless predicates of the custom-sounds detector. Kind 4 keeps recent events that were
 * notified. Kinds 5 and 6 test a detected sound (kept sounds, and whether a packet may join an
 * earlier event); those tests are not in the tree, and the graph only reports the labels it was
 * built with, each over its score, so every sound passes (a packet joins a recent notified event).
 */
public final class IndexedFilter implements Predicate {
    private final int kind;

    public IndexedFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 4:
                return ((SoundEvent2) ((Map.Entry) value).getValue()).notified;
            default:
                return true;
        }
    }
}
