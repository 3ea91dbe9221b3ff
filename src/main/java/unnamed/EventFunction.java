package unnamed;

import java.util.function.Function;

/**
 * SoundEventViewBehavior's mapping (kind 17) and sort key (kind 18) over sound events. Their
 * bodies are not in the tree. The value passes through.
 */
public final class EventFunction implements Function {
    private final int kind;

    public EventFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return value;
        }
    }
}
