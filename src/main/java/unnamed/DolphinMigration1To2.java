/*
 * Room migration from schema version 1 to 2 that adds the recording_data table and a unique index
 * on its id, inside one transaction, with a log line before and after.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DolphinMigration1To2 extends Migration {
	public DolphinMigration1To2() {
		super(1, 2);
	}

	@Override
	public final void migrate(SupportSQLiteDatabase database) {
		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$1", "migrate", 27, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v1 to v2.");
		database.beginTransaction();
		// IF NOT EXISTS leaves an existing table or index unchanged. audio_data is the only
		// nullable column.
		database.execSQL("CREATE TABLE IF NOT EXISTS recording_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, saved_time INTEGER NOT NULL, duration INTEGER NOT NULL, notification_id INTEGER NOT NULL, sound_label TEXT NOT NULL, audio_data BLOB)");
		database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS recordingDataIndex ON recording_data (id)");
		// Marking the transaction successful before ending it commits both statements together.
		database.setTransactionSuccessful();
		database.endTransaction();
		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$1", "migrate", 38, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v1 to v2 ended.");
	}
}
