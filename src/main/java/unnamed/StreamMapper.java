package unnamed;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Mappings: ScribeSettingsFragment's flatMap (kind 12) and map (13) over shared transcripts, and
 * ScribeQuery's step per segment group of transcript records (17). Kind 12 streams the value
 * itself; kind 17 wraps the group's records in the LottieHelper its readers (TranscriptObserver,
 * ObserverDispatch 19) take apart; the others pass it through.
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
            case 17:
                return new LottieHelper((List) value, (byte[]) null);
            default:
                return value;
        }
    }
}
