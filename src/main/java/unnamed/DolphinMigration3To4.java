/*
 * Room migration from version 3 to 4 that adds a sound_label_mid column to sound_alert inside one
 * transaction, with a log line before and after.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DolphinMigration3To4 extends Migration {
	public DolphinMigration3To4() {
		super(3, 4);
	}

	@Override
	public final void migrate(SupportSQLiteDatabase database) {
		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$3", "migrate", 108, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v3 to v4.");
		database.beginTransaction();
		// SQLite needs a non-null default when a NOT NULL column is added, so existing alerts get
		// 'UNKNOWN'.
		database.execSQL("ALTER TABLE sound_alert ADD sound_label_mid TEXT NOT NULL DEFAULT \'UNKNOWN\'");
		database.setTransactionSuccessful();
		database.endTransaction();

		((GoogleLogger.Api) ((GoogleLogger.Api) DatabaseMigrations.logger.atInfo()).withInjectedLogSite(
				"com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$3", "migrate", 114, "DolphinRoomDatabaseMigrations.java")).log("Migrating from database schema v3 to v4 ended.");
	}
}
