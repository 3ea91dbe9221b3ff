/*
 * Moves the database from schema 5 to 6. It swaps the old index for a unique index named
 * soundEventIndex on id, then renames sound_alert to sound_event. This produces the table and
 * index that RoomOpenCallback creates and validates for version 6. All three statements run in one
 * transaction.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        DatabaseMigrations.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$4",
                        "migrate", 151, "DolphinRoomDatabaseMigrations.java")
                .log("Migrating from database schema v5 to v6.");
        database.beginTransaction();
        database.execSQL("DROP INDEX soundAlertIndex");
        // The index is created while the table still has its old name. SQLite carries indexes
        // along when a table is renamed, so the index ends up on sound_event.
        database.execSQL("CREATE UNIQUE INDEX soundEventIndex ON sound_alert(id)");
        database.execSQL("ALTER TABLE sound_alert RENAME TO sound_event");
        database.setTransactionSuccessful();
        database.endTransaction();
        DatabaseMigrations.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$4",
                        "migrate", 158, "DolphinRoomDatabaseMigrations.java")
                .log("Migrating from database schema v5 to v6 ended.");
    }
}
