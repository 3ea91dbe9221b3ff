/*
 * Updates recording_data in place for the rows whose sound_event_id equals the stored id. It sets
 * the saved time, duration, label, name and audio. apply receives an SQLiteConnection, prepares
 * one statement, binds the six values in placeholder order, steps it once and returns null.
 * Failures surface as unchecked throws, so callers need not declare checked exceptions.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class RecordingDataUpdate implements CaptureCheck {
    public final Instant savedTime;
    public final Duration duration;
    public final String soundEventLabelId;
    public final String soundEventName;
    public final byte[] audioData;
    public final String soundEventId;

    public RecordingDataUpdate(Instant savedTime, Duration duration, String soundEventLabelId, String soundEventName, byte[] audioData, String soundEventId) {
        this.savedTime = savedTime;
        this.duration = duration;
        this.soundEventLabelId = soundEventLabelId;
        this.soundEventName = soundEventName;
        this.audioData = audioData;
        this.soundEventId = soundEventId;
    }

    @Override
    public final Object apply(Object connection) {
        try {
            SQLiteStatement sqliteStatement = ((SQLiteConnection) connection).prepare("UPDATE recording_data SET saved_time = ?, duration = ?, sound_event_label_id = ?, sound_event_name = ?, audio_data = ? WHERE sound_event_id = ?");
            Instant instant = savedTime;
            Duration duration = this.duration;
            try {
                // Both values are stored in milliseconds, matching RecordingDataInsertAdapter. A
                // null savedTime or duration throws before the statement runs.
                sqliteStatement.bindLong(1, instant.toEpochMilli());
                sqliteStatement.bindLong(2, duration.toMillis());
                String labelId = soundEventLabelId;
                if (labelId == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindText(3, labelId);
                }
                String name = soundEventName;
                if (name == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindText(4, name);
                }
                byte[] audio = audioData;
                if (audio == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindBlob(5, audio);
                }
                String eventId = soundEventId;
                // When the id is null, the WHERE clause becomes sound_event_id = NULL. SQL never
                // treats that as true, so no row changes.
                if (eventId == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindText(6, eventId);
                }
                // Stepped only once, because an UPDATE returns no rows. If no row matches, the
                // call succeeds without changing anything.
                sqliteStatement.step();
            } finally {
                // Closed whether binding and stepping succeed or throw, so the prepared statement
                // does not stay open on the connection.
                sqliteStatement.close();
            }
            return null;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables both leave apply unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
