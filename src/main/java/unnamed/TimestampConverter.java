package unnamed;

import com.google.protobuf.contrib.android.ProtoParsers;

import java.time.Instant;

/** Conversions between java.time and protobuf Timestamp messages. */
public final class TimestampConverter {

    private TimestampConverter() {
    }

    /** The Timestamp of an instant, to the nanosecond. */
    public static ihu toTimestamp(Instant instant) {
        return ProtoTimestamp.of(ihu.class, instant.getEpochSecond(), instant.getNano());
    }

    public static TimestampProto toProto(Instant instant) {
        return ProtoTimestamp.of(TimestampProto.class, instant.getEpochSecond(), instant.getNano());
    }

    public static Instant toInstant(ProtoTimestamp timestamp) {
        return Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos);
    }

    /** Milliseconds since the epoch, rounded toward negative infinity. */
    public static long toMillis(ProtoTimestamp timestamp) {
        return Math.addExact(Math.multiplyExact(timestamp.seconds, 1000L), Math.floorDiv(timestamp.nanos, 1_000_000));
    }

    /** The message a ProtoParsers parcel carries, parsed as defaultInstance's type. */
    public static <T extends ProtoMessage> T parseParcelable(ProtoParsers.InternalDontUse parcel, T defaultInstance,
            ProtoExtensionRegistry registry) throws ProtoParseException {
        return parcel.getMessage(defaultInstance, registry);
    }
}
