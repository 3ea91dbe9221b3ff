package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Function;

/**
 * Mappings: ScribeSettingsFragment's flatMap (kind 12) and map (13) over the saved transcripts'
 * segment groups, and ScribeQuery's step per segment group of transcript records (17). Kind 12
 * streams a group's records, kind 13 gives a record's day; kind 17 wraps the group's records in the
 * LottieHelper its readers (TranscriptObserver, ObserverDispatch 19) take apart; the others pass it
 * through.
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
                return ((List) ((LottieHelper) value).target).stream();
            case 13:
                // The record's day in the system zone, the zone of the file names' dates.
                return Instant.ofEpochMilli(((TranscriptRecord) value).time).atZone(ZoneId.systemDefault()).toLocalDate();
            case 17:
                return new LottieHelper((List) value, (byte[]) null);
            default:
                return value;
        }
    }
}
