/*
 * Room migration from schema 2 to 3. It adds a recent_search table holding an autoincrement id, a
 * required time, an optional timezone and required query text, plus a unique index on query_text.
 * Both statements run in one transaction, with an info log line before and after.
 */
package unnamed;
import com.google.common.flogger.GoogleLogger;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration2To32 extends Migration {
  public Migration2To32() {
    // Room picks this migration when it opens a version 2 database and needs version 3.
    super(2, 3);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase sqlDatabaseConnection) {
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$2", "migrate", 70, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v2 to v3.");
    sqlDatabaseConnection.beginTransaction();
    // IF NOT EXISTS lets this step succeed when the table is already present.
    sqlDatabaseConnection.execSQL("CREATE TABLE IF NOT EXISTS recent_search (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, time INTEGER NOT NULL, timezone TEXT, query_text TEXT NOT NULL)");
    // The unique index allows each query text only once, so inserting a duplicate query conflicts.
    sqlDatabaseConnection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS queryTextIndex ON recent_search (query_text)");
    sqlDatabaseConnection.setTransactionSuccessful();
    // Commits because success was marked just before.
    sqlDatabaseConnection.endTransaction();
    ((GoogleLogger.Api) TranscriptMigrations.logger
      .atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$2", "migrate", 79, "TranscriptRoomDatabaseMigrations.java").log("Migrating from database schema v2 to v3 ended.");
  }
}
