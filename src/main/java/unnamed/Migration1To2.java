/*
 * Upgrades the schema from version 1 to 2 by adding the recording_data table and its index in one
 * transaction, logging before and after.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A {@link SchemaMigration} from version 1 to version 2. */
final class Migration1To2 extends Migration {
  public Migration1To2() {
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$1",
            "migrate", 27, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v1 to v2.");
    // setTransactionSuccessful must run before endTransaction; without it, endTransaction rolls
    // back both statements.
    db.beginTransaction();

    // Create new table `recording_data`.
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS recording_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, saved_time"
            + " INTEGER NOT NULL, duration INTEGER NOT NULL, notification_id INTEGER NOT NULL, sound_label"
            + " TEXT NOT NULL, audio_data BLOB)");
    db.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS recordingDataIndex ON recording_data (id)");

    db.setTransactionSuccessful();
    db.endTransaction();
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$1",
            "migrate", 38, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v1 to v2 ended.");
  }
}
