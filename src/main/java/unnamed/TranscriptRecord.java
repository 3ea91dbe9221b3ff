/*
 * Base row for stored transcripts. The timed constructor derives every stored time field from one
 * zoned DateTime, and getDateTime rebuilds a DateTime from the stored millis and zone id.
 */
package unnamed;

import org.joda.time.Duration;
import android.text.format.Time;

import java.util.UUID;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

/**
 * The transcript class for saving in database.
 */
public class TranscriptRecord {
  public java.lang.String uuid;

  public java.lang.String name;

  public long durationMillis;

  public long time;

  public long julianDay;

  public java.lang.String time2445;

  public java.lang.String timezone;

  public boolean starred;

  public java.lang.String segmentUuid;

  public boolean isTemporary;

  /**
   * Left at 0 until a row is read back; the insert adapters turn 0 into NULL.
   */
  public long id;
  public TranscriptRecord(DateTime zonedTime,
      Duration conversationTime, java.lang.String segmentUuid) {
    super();
    this.uuid = UUID.randomUUID().toString();
    // A placeholder; TranscriptSession.startSession overwrites it with a formatted timestamp.
    this.name = "Unnamed";
    this.durationMillis = conversationTime.getMillis();
    this.time = zonedTime.getMillis();
    this.timezone = zonedTime.getZone().getID();
    final Time ts = new Time(this.timezone);
    ts.set(this.time);
    // getJulianDay takes the zone offset in seconds, so Joda's millisecond offset is divided by
    // 1000; an offset of 3600000 ms becomes 3600.
    this.julianDay = Time.getJulianDay(this.time, zonedTime.getZone().getOffset(this.time) / 1000);
    // ts was set to the same instant in the same zone, so this format2445 string agrees with time
    // and timezone.
    this.time2445 = ts.format2445();
    this.starred = false;
    this.segmentUuid = segmentUuid;
    this.isTemporary = false;
  }

  public TranscriptRecord() {
    super();
  }

  /**
   * Gets a {@link ZonedTime} based on the entry's zone and timestamp.
   */
  public final DateTime getDateTime() {
    // timezone holds an id saved from getZone().getID(); if it is null, Joda's forID returns the
    // default zone.
    final DateTimeZone zone = DateTimeZone.forID(this.timezone);
    final Instant now = new Instant(this.time);
    return new DateTime(now, zone);
  }
}
