package unnamed;

/** A detection result's timestamp (microseconds, as graph packets count) for a cooldown test. */
public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
