/*
 * Upgrades the schema from version 3 to 4 by adding one column to sound_alert inside a
 * transaction, logging before and after.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A {@link SchemaMigration} from version 3 to version 4. */
final class Migration3To4 extends Migration {
  public Migration3To4() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$3",
            "migrate", 108, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v3 to v4.");
    // SQLite accepts ADD of a NOT NULL column only with a non-null default, so every existing row
    // gets 'UNKNOWN'.
    db.beginTransaction();

    // Alter table `sound_alert`, add "sound_label_mid".
    db.execSQL(
        "ALTER TABLE sound_alert ADD sound_label_mid TEXT NOT NULL DEFAULT 'UNKNOWN'");

    db.setTransactionSuccessful();
    db.endTransaction();
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$3",
            "migrate", 114, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v3 to v4 ended.");
  }
}
