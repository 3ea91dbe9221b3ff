package unnamed;

import java.util.TimeZone;

/**
 * When a recognition result (or another logged event) started: its wall-clock time in
 * milliseconds and the time zone it was taken in. Rows such as BiasWordLog and RecentSearch take
 * their time and zone from it.
 */
public class RecognitionResult {
  /** The zone of a result: its id, and its offset from UTC at a given time. */
  public static final class TimeZoneInfo {
    public final String timezone;

    public TimeZoneInfo(String timezone) {
      this.timezone = timezone;
    }

    /** Milliseconds to add to UTC in this zone at the given time. */
    public int getOffset(long timeMillis) {
      return TimeZone.getTimeZone(timezone).getOffset(timeMillis);
    }
  }

  public long startTime;
  public String timezone;

  public RecognitionResult(long startTime, String timezone) {
    this.startTime = startTime;
    this.timezone = timezone;
  }

  public TimeZoneInfo getTimeZoneInfo() {
    return new TimeZoneInfo(timezone);
  }
}
