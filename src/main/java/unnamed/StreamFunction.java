package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * flatMap steps of LocaleModelCheckCallback over model groups (kinds 3 and 4). Their bodies are
 * not in the tree. Each value becomes a stream of itself.
 */
public final class StreamFunction implements Function {
    private final int kind;

    public StreamFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            default:
                return Stream.of(value);
        }
    }
}
