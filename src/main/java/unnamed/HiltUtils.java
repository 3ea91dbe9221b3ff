package unnamed;

import java.time.Instant;

/** Timestamp conversion of the SODA recognition listener. */
public final class HiltUtils {

    private HiltUtils() {
    }

    /** The Timestamp of an instant, to the nanosecond. */
    public static TimestampMessage toTimestamp(Instant instant) {
        return ProtoTimestamp.of(TimestampMessage.class, instant.getEpochSecond(), instant.getNano());
    }
}
