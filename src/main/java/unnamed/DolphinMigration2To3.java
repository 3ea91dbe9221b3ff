/*
 * Room migration from version 2 to 3. It rebuilds recording_data, replacing the sound_label column
 * with the event id, label id and display name resolved from it, and adds a nullable
 * sound_event_id column to sound_alert. Existing rows are read into memory, the table is dropped
 * and recreated, and the rows are inserted back, all inside one transaction that is ended in
 * finally.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DolphinMigration2To3 extends Migration {
	public DolphinMigration2To3() {
		super(2, 3);
	}

	@Override
	public final void migrate(SupportSQLiteDatabase database) {
		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$2", "migrate", 46, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v2 to v3.");
		database.beginTransaction();
		try {
		// Keep the old rows, replacing the sound label by the event id, label id and name.
		Cursor cursor = database.query("SELECT id, saved_time, duration, notification_id, sound_label, audio_data FROM recording_data");
		// Holds every row, audio blobs included, until the new table exists, because the drop
		// below would otherwise lose them.
		ArrayList list = new ArrayList();
		try {
		while(cursor.moveToNext()) {
			long id = cursor.getLong(0);
			long savedTime = cursor.getLong(1);
			long duration = cursor.getLong(2);
			long notificationId = cursor.getLong(3);
			// A label that fromMid cannot resolve makes checkNotNull throw. The transaction then
			// ends without being marked successful, so nothing changes and the migration fails.
			SoundEventLabel label = Preconditions.checkNotNull(SoundEventLabel.fromMid(cursor.getString(4)));
			byte[] audioData = cursor.getBlob(5);
			list.add(new Object[]{id, savedTime, duration, notificationId, label.id, label.labelId, label.displayName, audioData});
		}
		} finally {
			cursor.close();
		}

		database.execSQL("DROP TABLE recording_data");
		database.execSQL("CREATE TABLE IF NOT EXISTS recording_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, saved_time INTEGER NOT NULL, duration INTEGER NOT NULL, notification_id INTEGER NOT NULL, sound_event_id TEXT NOT NULL, sound_event_label_id TEXT NOT NULL, sound_event_name TEXT NOT NULL, audio_data BLOB)");
		database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS recordingDataIndex ON recording_data (id)");
		int size = list.size();
		int i = 0;
		while(i < size) {
			// ids are inserted explicitly, so every row keeps its old id.
			database.execSQL("INSERT INTO recording_data (id, saved_time, duration, notification_id, sound_event_id, sound_event_label_id, sound_event_name, audio_data) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", ((Object[])list.get(i)));
			++i;
		}

		database.execSQL("ALTER TABLE sound_alert ADD sound_event_id TEXT");
		database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}

		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$2", "migrate", 100, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v2 to v3 ended.");
	}
}
