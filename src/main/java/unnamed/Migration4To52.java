/*
 * Room migration from schema 4 to 5. It adds a bias_word_log table recording text, a trigger code,
 * an event time and a Julian day number, in one transaction with info log lines before and after.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration4To52 extends Migration {
  public Migration4To52() {
    // Room applies this migration when a version 4 database must reach version 5.
    super(4, 5);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase sqlDatabaseConnection) {
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$4", "migrate", 106, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v4 to v5.");
    sqlDatabaseConnection.beginTransaction();
    // The composite primary key keeps one row per text and trigger pair. A second event for the
    // same pair conflicts rather than adding a row.
    sqlDatabaseConnection.execSQL("CREATE TABLE IF NOT EXISTS bias_word_log (text TEXT NOT NULL, is_triggered_by INTEGER NOT NULL, event_time INTEGER NOT NULL, julian_day INTEGER NOT NULL,CONSTRAINT pk_bias_word_log PRIMARY KEY (text,is_triggered_by))");
    sqlDatabaseConnection.setTransactionSuccessful();
    // Commits because success was marked just before.
    sqlDatabaseConnection.endTransaction();
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$4", "migrate", 114, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v4 to v5 ended.");
  }
}
