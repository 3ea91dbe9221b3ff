package unnamed;

import java.util.function.Function;

/**
 * CustomSoundsDetector's recording sort key (kind 9). Its body is not in the tree. The value is
 * its own key.
 */
public final class RecordingSortKey implements Function {
    private final int kind;
    public final Object source;

    public RecordingSortKey(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
