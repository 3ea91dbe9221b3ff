package unnamed;

import java.util.Map;
import java.util.function.Function;

/**
 * CustomSoundsDetector's recording sort key (kind 9): how long after the request's start an
 * embedding was heard, so the first one heard comes first.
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
            case 9:
                return (Long) ((Map.Entry) value).getKey() - ((RecordingRequest) source).startTimeMicros;
            default:
                return value;
        }
    }
}
