package unnamed;

import java.time.Duration;
import java.util.function.Function;

/**
 * Stateless mapping functions picked by kind. Kind 8 maps a logged speech segment to its length
 * for MainActivity's speech-time total; how a segment stores its length is not in the tree, so it
 * adds nothing to the total for now.
 */
public final class DurationMapper implements Function {
    private final int kind;

    public DurationMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return Duration.ZERO;
        }
    }
}
