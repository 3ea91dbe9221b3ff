/*
 * Holds new values for a recording. When executed on a connection, it overwrites saved_time,
 * duration, label, name and audio of every recording_data row with the given sound_event_id.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateRecordingQuery implements SqlOperation {
  public final Instant savedTime;
  public final Duration duration;
  public final String labelId;
  public final String name;
  public final byte[] audioData;
  public final String soundEventId;

  public UpdateRecordingQuery(Instant savedTime1, Duration duration1, String labelId1, String name1, byte[] audioData1, String soundEventId1) {
    savedTime = savedTime1;
    duration = duration1;
    labelId = labelId1;
    name = name1;
    audioData = audioData1;
    this.soundEventId = soundEventId1;
  }

  @Override
  public final Object execute(Object c) {
    SQLiteConnection db = (SQLiteConnection) c;
    final SQLiteStatement _stmt = db.prepare("UPDATE recording_data SET saved_time = ?, duration = ?, sound_event_label_id = ?, sound_event_name = ?, audio_data = ? WHERE sound_event_id = ?");
    try {
      // Both times are stored as milliseconds; for example, a 2.5 second duration becomes 2500. A
      // null savedTime or duration throws NullPointerException before the update runs.
      _stmt.bindLong(1, savedTime.toEpochMilli());
      _stmt.bindLong(2, duration.toMillis());
      if (labelId == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindText(3, labelId);
      }
      if (name == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindText(4, name);
      }
      if (audioData == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindBlob(5, audioData);
      }
      // A null id matches no row, because = never holds against NULL in SQL. A null label or name
      // instead makes the update fail on those columns' NOT NULL constraints.
      if (soundEventId == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindText(6, soundEventId);
      }
      _stmt.step();
    } finally {
      _stmt.close();
    }
    return null;
  }
}
