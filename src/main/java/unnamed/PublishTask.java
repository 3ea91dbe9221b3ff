package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.time.Duration;
import kotlin.jvm.functions.Function1;

/**
 * Database blocks run on a connection for BackgroundTask (kinds 15, 18 and 19). Kind 19 is the
 * service's cleanup of recordings saved longer ago than the retention period it is given; kind 18
 * deletes one sound event by its event id. The body of kind 15 is not in the tree.
 */
public final class PublishTask implements Function1 {
    private final int kind;
    public final Object target;

    public PublishTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 19: {
                // As DatabaseQuery kind 1 does for sound events: saved_time is epoch milliseconds,
                // compared with now in milliseconds.
                SQLiteStatement statement = ((SQLiteConnection) value).prepare("DELETE FROM recording_data WHERE saved_time + ? <= CAST(ROUND((julianday('now') - 2440587.5) * 86400000) AS INTEGER) ");
                try {
                    statement.bindLong(1, ((Duration) target).toMillis());
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 18: {
                // BackgroundTask kind 2: one detection leaves the sound history, by its event id.
                SQLiteStatement statement = ((SQLiteConnection) value).prepare("DELETE FROM sound_event WHERE sound_event_id = ?");
                try {
                    statement.bindText(1, (String) target);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
