package unnamed;

import java.time.Instant;
import androidx.sqlite.SQLiteStatement;

final class SoundEventInsertStatement extends ProtoBase {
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
    if (entity.name == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.name);
    }
    // Stored by ordinal, which must match the values()[category] read in DatabaseQuery kind 0.
    stmt.bindLong(3, ((EventCategory) entity.category).ordinal());
    stmt.bindLong(4, entity.row);
    stmt.bindLong(5, ((Instant) entity.startTime).toEpochMilli());
    stmt.bindLong(6, entity.endTime.toEpochMilli());
    if (entity.soundEventId == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, entity.soundEventId);
    }
    if (entity.soundLabelId == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindText(8, (String) entity.soundLabelId);
    }
  }

public SoundEventInsertStatement (){}
}
