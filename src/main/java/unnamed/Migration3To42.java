/*
 * Room migration from schema 3 to 4. It adds a bias_word table with an autoincrement id, required
 * text and an integer word type, plus a unique index on the pair. Both statements run in one
 * transaction, with info log lines before and after.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration3To42 extends Migration {
  public Migration3To42() {
    // Room applies this migration when a version 3 database must reach version 4.
    super(3, 4);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase sqlDatabaseConnection) {
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$3", "migrate", 88, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v3 to v4.");
    sqlDatabaseConnection.beginTransaction();
    sqlDatabaseConnection.execSQL("CREATE TABLE IF NOT EXISTS bias_word (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, text TEXT NOT NULL, biasWordType INTEGER NOT NULL)");
    // The index is unique on the pair, so the same text can appear once per biasWordType value.
    sqlDatabaseConnection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS biasWordIndex ON bias_word (text, biasWordType)");
    sqlDatabaseConnection.setTransactionSuccessful();
    // Commits because success was marked just before.
    sqlDatabaseConnection.endTransaction();
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$3", "migrate", 97, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v3 to v4 ended.");
  }
}
