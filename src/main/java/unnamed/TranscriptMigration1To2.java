/*
 * Room migration from schema 1 to 2. It adds segment_uuid and is_temporary to transcripts, then
 * replaces each existing row with one row per text piece. All the new rows share the old row's
 * uuid as their segment_uuid, and the old row is deleted. Every change runs in one transaction
 * that is marked successful only after all rows are processed.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class TranscriptMigration1To2 extends Migration {
  public TranscriptMigration1To2() {
    super(1, 2);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    TranscriptMigrations.logger.atInfo()
        .withInjectedLogSite(
        "com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$1",
        "migrate",
        21,
        "TranscriptRoomDatabaseMigrations.java")
        .log("Migrating from database schema v1 to v2.");

    // The column additions and the row rewrites share this transaction, so they commit together.
    db.beginTransaction();

    db.execSQL("ALTER TABLE transcripts ADD COLUMN segment_uuid TEXT");
    // NOT NULL needs a default for rows that already exist; each old row gets 0.
    db.execSQL("ALTER TABLE transcripts ADD COLUMN is_temporary INTEGER NOT NULL DEFAULT 0");

    try (Cursor cursor =
        db.query(
          "SELECT transcript, uuid, name, duration_millis, time, julian_day, time2445, timezone,"
              + " starred FROM transcripts")) {

    while (cursor.moveToNext()) {
      int start = 0;
      java.lang.String transcript = cursor.getString(0);
      Pattern pattern = TextFormats.NEWLINE_PATTERN;
      // Splits the transcript before every match of the pattern.
      List<java.lang.String> lines = new ArrayList<>();
      Matcher matcher = TextFormats.NEWLINE_PATTERN.matcher(transcript);
      while (matcher.find()) {
        lines.add(transcript.substring(start, matcher.start()));
        // start moves to the start of the match, not its end, so the matched text stays at the
        // head of the next piece. Matches at 5 and 12 in a 20-character text give pieces [0,5),
        // [5,12) and [12,20). A match at 0 yields an empty first piece, which is still inserted.
        start = matcher.start();
      }
      lines.add(transcript.substring(start));

      // The old row's uuid becomes the segment_uuid of every new row, which keeps the split rows
      // grouped together.
      java.lang.String segment_uuid = cursor.getString(1);
      java.lang.String name = cursor.getString(2);
      java.lang.Long time = cursor.getLong(4);
      java.lang.Long julian_day = cursor.getLong(5);
      java.lang.String time2445 = cursor.getString(6);
      java.lang.String timezone = cursor.getString(7);
      int starred = cursor.getInt(8);

      for (java.lang.String line : lines) {
        // duration_millis is written as 0 and each piece gets a fresh random uuid; is_temporary
        // takes its column default.
        db.execSQL(
          "INSERT INTO transcripts (transcript, uuid, name, duration_millis, time, julian_day,"
              + " time2445, timezone, starred, segment_uuid)"
              + " VALUES (?, ?, ?, 0, ?, ?, ?, ?, ?, ?)",
            new java.lang.Object[] {
              line,
              UUID.randomUUID().toString(),
              name,
              time,
              julian_day,
              time2445,
              timezone,
              starred,
              segment_uuid
            });
      }

      // Removes the original row by its uuid. The new rows carry random uuids, so this statement
      // does not match them.
      db.execSQL(
          "DELETE FROM transcripts WHERE uuid = ?", new java.lang.Object[] {segment_uuid});
    }
    }

    // Without setTransactionSuccessful, endTransaction would roll back every change made above.
    db.setTransactionSuccessful();
    db.endTransaction();

    TranscriptMigrations.logger.atInfo()
        .withInjectedLogSite(
        "com/google/audio/hearing/visualization/accessibility/scribe/saving/TranscriptRoomDatabaseMigrations$1",
        "migrate",
        61,
        "TranscriptRoomDatabaseMigrations.java")
        .log("Migrating from database schema v1 to v2 ended.");
  }
}
