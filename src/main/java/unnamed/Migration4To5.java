/*
 * Moves the database from schema 4 to 5 inside one transaction. It renames sound_alert's
 * sound_label_mid column to sound_label_id. It then runs a SoundLabelMigrationAction against the
 * same database for every label that readLabels returns from the app context. The rename runs
 * first, so each label action already sees the new column name.
 */
package unnamed;

import android.content.Context;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


final class Migration4To5 extends Migration {
    /**
     * Used only so that readLabels can load the label list during migrate.
     */
    private final Context context;

    public Migration4To5(Context context) {
        super(4, 5);
        this.context = context;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        DatabaseMigrations.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$MigrationFromVersion4ToVersion5",
                        "migrate", 133, "DolphinRoomDatabaseMigrations.java")
                .log("Migrating from database schema v4 to v5.");
        // The rename and all label updates commit together, only once setTransactionSuccessful has
        // been called.
        database.beginTransaction();
        database.execSQL(
                "ALTER TABLE sound_alert "
                    + "RENAME COLUMN sound_label_mid TO sound_label_id"
        );

        // Each label is handled in turn by the same action object, built with this database and
        // kind 1.
        CustomSoundsModelUpdateUtils.readLabels(context).forEach(
                new SoundLabelMigrationAction(database, 1));
        database.setTransactionSuccessful();
        database.endTransaction();
        DatabaseMigrations.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$MigrationFromVersion4ToVersion5",
                        "migrate", 143, "DolphinRoomDatabaseMigrations.java")
                .log(
                    "Migrating from database schema v4 to v5 ended.");
    }
}
