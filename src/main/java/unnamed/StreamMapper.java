package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Mappings: ScribeSettingsFragment's flatMap (kind 12) and map (13) over shared transcripts, and
 * ScribeQuery's step per segment group of transcript records (17). Their bodies are not in the
 * tree. Kind 12 streams the value itself; the others pass it through.
 */
public final class StreamMapper implements Function {
    private final int kind;

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 12:
                return Stream.of(value);
            default:
                return value;
        }
    }
}
