/*
 * Writes a RecordingData into recording_data as one row. It binds the eight fields to the eight
 * placeholders in column order.
 */
package unnamed;

import java.time.Duration;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class RecordingDataInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the autoincrement key supplies the next id.
        return "INSERT OR ABORT INTO `recording_data` (`id`,`saved_time`,`duration`,`notification_id`,`sound_event_id`,`sound_event_label_id`,`sound_event_name`,`audio_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        RecordingData recordingData = (RecordingData)item;
        statement.bindLong(1, recordingData.id);
        // Times are stored as epoch milliseconds, and duration as total milliseconds. A null
        // savedTime or duration throws NullPointerException here.
        statement.bindLong(2, recordingData.savedTime.toEpochMilli());
        statement.bindLong(3, ((Duration)recordingData.duration).toMillis());
        statement.bindLong(4, recordingData.notificationId);
        item = recordingData.soundEventId;
        // A null text binds SQL NULL. For the columns that the schema marks NOT NULL, that makes
        // the insert fail under OR ABORT.
        if (item == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, (String)item);
        }
        item = recordingData.soundEventLabelId;
        if (item == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, (String)item);
        }
        item = recordingData.soundEventName;
        if (item == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, (String)item);
        }
        item = recordingData.audioData;
        if (item == null) {
            statement.bindNull(8);
            return;
        }
        statement.bindBlob(8, (byte[])item);
    }

    public RecordingDataInsertAdapter() {}
}
