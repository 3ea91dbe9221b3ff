package unnamed;

import java.util.function.Predicate;

/**
 * CustomSoundsDetector's recording filter (kind 20). Its test is not in the tree, so every value
 * passes.
 */
public final class RecordingEntryFilter implements Predicate {
    private final int kind;
    public final Object source;

    public RecordingEntryFilter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            default:
                return true;
        }
    }
}
