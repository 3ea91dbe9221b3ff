/*
 * A mutable row holder for recording and sound-event data. Its Object-typed fields are cast by
 * RecordingDataInsertAdapter when the row is written.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;

public final class RecordingData {
    /**
     * Left at 0 by every constructor. On insert, nullif turns 0 into NULL, so SQLite assigns the
     * id.
     */
    public long id;
    public int notificationId;
    public Instant savedTime;
    public Object duration;
    public String soundEventLabelId;
    public String soundEventName;
    public Object audioData;
    public Object soundEventId;

    /**
     * Leaves notificationId at 0, which is bound as such on insert.
     */
    public RecordingData(Instant savedTime, Duration duration, String soundEventId, String soundEventLabelId, String soundEventName, byte[] audioData) {
        this.savedTime = savedTime;
        this.duration = duration;
        this.soundEventId = soundEventId;
        this.soundEventLabelId = soundEventLabelId;
        this.soundEventName = soundEventName;
        this.audioData = audioData;
    }

    public RecordingData(String labelId, SoundCategory category, Instant startTime, Instant endTime, String name, String eventId) {
        soundEventLabelId = labelId;
        duration = category;
        soundEventId = startTime;
        savedTime = endTime;
        soundEventName = name;
        audioData = eventId;
    }

    /**
     * The no-argument and int constructors leave every field at its default, to be filled in
     * afterwards.
     */
    public RecordingData() {}

    /** The row column of a sound_event row; the other columns use the fields above. */
    public int row;

    public RecordingData(int ignored) {}
}
