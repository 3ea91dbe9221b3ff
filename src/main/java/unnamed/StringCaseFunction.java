/*
 * Runs a one-text-parameter query on a Room connection, turning the newest matching recording_data
 * row into a RecordingData; kind 20 is the only case, and any other kind returns null.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.time.Duration;
import java.time.Instant;

/**
 * Room query function with one text parameter (kind 20: DolphinRepository's recording for a sound
 * event id, the row the recording saver wrote for that detection, or null when there is none).
 */
public final class StringCaseFunction implements CaptureCheck {
    private final int kind;
    public final String value;

    public StringCaseFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object apply(Object connection) {
        switch (kind) {
            case 20: {
                // ORDER BY id DESC LIMIT 1 keeps only the newest row when several share the sound
                // event id.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT id, saved_time, duration, notification_id, sound_event_id, sound_event_label_id, sound_event_name, audio_data FROM recording_data WHERE sound_event_id = ? ORDER BY id DESC LIMIT 1");
                try {
                    // A null id binds NULL; since sound_event_id = NULL matches no row in SQL, the
                    // result is then null.
                    if (value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, value);
                    }
                    if (!statement.step()) {
                        return null;
                    }
                    // Times are epoch milliseconds: saved_time 1500 gives an Instant 1.5 s past
                    // the epoch, and duration 2500 a 2.5 s Duration.
                    RecordingData recording = new RecordingData(
                            Instant.ofEpochMilli(statement.getLong(1)),
                            Duration.ofMillis(statement.getLong(2)),
                            statement.getText(4),
                            statement.getText(5),
                            statement.getText(6),
                            statement.isNull(7) ? null : statement.getBlob(7));
                    recording.id = statement.getLong(0);
                    recording.notificationId = (int) statement.getLong(3);
                    return recording;
                } finally {
                    // Closes the statement on every exit, the no-row return and exceptions
                    // included.
                    statement.close();
                }
            }
            default:
                return null;
        }
    }
}
