package unnamed;

import java.time.ZoneId;

/** The time zone the timeline shows its clock times in: the system default. */
public final class TimeZones {
    public static final TimeZones INSTANCE = new TimeZones();

    private TimeZones() {
    }

    public ZoneId current() {
        return ZoneId.systemDefault();
    }
}
