/*
 * An immutable wrapper for a nanosecond count whose equality and hash depend only on the long
 * value. The static `format` produces the same text as `toString`, so callers holding a raw long
 * can format it without creating an instance.
 */
package unnamed;

public final class TimestampNs {
    public final long nanos;

    public TimestampNs(long nanos) {
        this.nanos = nanos;
    }

    public static String format(long nanos) {
        return "TimestampNs(value=" + nanos + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TimestampNs) && this.nanos == ((TimestampNs) obj).nanos;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.nanos);
    }

    @Override
    public final String toString() {
        return format(this.nanos);
    }
}
