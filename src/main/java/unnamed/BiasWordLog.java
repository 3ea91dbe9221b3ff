/*
 * Holds one logged bias-word event: its text, trigger code, start time, and the Julian day of that
 * time in the result's local zone.
 */
package unnamed;

import android.text.format.Time;

public final class BiasWordLog {
    public String text;
    public long eventTime;
    public long julianDay;
    public int isTriggeredBy;

    public BiasWordLog(String text, RecognitionResult result, int isTriggeredBy) {
        this.text = text;
        eventTime = result.startTime;
        // The zone offset is divided by 1000 to turn milliseconds into the seconds getJulianDay
        // expects.
        julianDay = Time.getJulianDay(eventTime, result.getTimeZoneInfo().getOffset(eventTime) / 1000);
        this.isTriggeredBy = isTriggeredBy;
    }

    public BiasWordLog() {}
}
