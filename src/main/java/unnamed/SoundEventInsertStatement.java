package unnamed;

import java.time.Instant;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class SoundEventInsertStatement extends EntityInsertAdapter {
  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id is
    // inserted as given, and OR ABORT fails the insert on a conflict.
    return "INSERT OR ABORT INTO `sound_event` (`id`,`name`,`category`,`row`,`start_time`,`end_time`,`sound_event_id`,`sound_label_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SQLiteStatement stmt, Object value) {
    RecordingData entity = (RecordingData) value;
    stmt.bindLong(1, entity.id);
    // The sound-event constructor of RecordingData keeps the name in soundEventLabelId, the
    // category in duration, the start in soundEventId, the end in savedTime, the event id in
    // soundEventName and the label id in audioData (SoundEventItem reads them there).
    if (entity.soundEventLabelId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindText(2, entity.soundEventLabelId);
    }
    // Stored by ordinal, which must match the values()[category] read in DatabaseQuery kind 0.
    stmt.bindLong(3, ((SoundCategory) entity.duration).ordinal());
    stmt.bindLong(4, entity.row);
    stmt.bindLong(5, ((Instant) entity.soundEventId).toEpochMilli());
    stmt.bindLong(6, entity.savedTime.toEpochMilli());
    if (entity.soundEventName == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindText(7, entity.soundEventName);
    }
    if (entity.audioData == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindText(8, (String) entity.audioData);
    }
  }

public SoundEventInsertStatement (){}
}
