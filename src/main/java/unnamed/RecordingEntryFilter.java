package unnamed;

import java.util.Map;
import java.util.function.Predicate;

/**
 * CustomSoundsDetector's recording filter (kind 20): keeps the graph's embeddings (entries keyed by
 * their timestamp in microseconds) heard from the request's start on.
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
            case 20:
                return (Long) ((Map.Entry) value).getKey() >= ((RecordingRequest) source).startTimeMicros;
            default:
                return true;
        }
    }
}
