/*
 * Creates an in-memory version-1 transcripts table through a framework SQLite helper whose
 * callbacks do nothing. It then runs TranscriptMigrations steps directly on that database. One
 * test checks how step 1→2 splits each stored transcript into segment rows. The other runs steps
 * 1→2 through 4→5 in order and probes the new tables' unique constraints with duplicate inserts.
 * Each test gets a fresh database from @Before, and @After closes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transcript database's schema steps (TranscriptMigrations) on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranscriptMigrationsTest {
  private SupportSQLiteOpenHelper helper;
  private SupportSQLiteDatabase db;

  @Before
  public void openVersion1() {
    // A null name gives an in-memory database, so nothing carries over between tests. The no-op
    // version-1 Callback leaves the schema entirely to the SQL below.
    helper =
        new FrameworkSQLiteOpenHelperFactory()
            .create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                    .name(null)
                    .callback(
                        new SupportSQLiteOpenHelper.Callback(1) {
                          @Override
                          public void onCreate(SupportSQLiteDatabase d) {}

                          @Override
                          public void onUpgrade(SupportSQLiteDatabase d, int o, int n) {}
                        })
                    .build());
    db = helper.getWritableDatabase();
    db.execSQL(
        "CREATE TABLE transcripts (transcript TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " uuid TEXT NOT NULL, name TEXT, duration_millis INTEGER NOT NULL, time INTEGER NOT"
            + " NULL, julian_day INTEGER NOT NULL, time2445 TEXT, timezone TEXT, starred INTEGER NOT"
            + " NULL)");
  }

  @After
  public void close() {
    helper.close();
  }

  /**
   * Every row gets the same fixed values, a 5000 ms duration and starred 1, so the test can see
   * which of them the migration keeps.
   */
  private void insertV1(String transcript, String uuid) {
    db.execSQL(
        "INSERT INTO transcripts (transcript, uuid, name, duration_millis, time, julian_day,"
            + " time2445, timezone, starred) VALUES (?, ?, 'n', 5000, 1000, 2460000, 't', 'UTC', 1)",
        new Object[] {transcript, uuid});
  }

  @Test
  public void v1To2_splitsEachTranscriptAtLineBreaksIntoOneSegment() {
    // The expected pieces are hello, \nworld and \r\n\nbye. Each run of line-break characters
    // stays whole at the front of the next piece.
    insertV1("hello\nworld\r\n\nbye", "old-a");
    insertV1("single", "old-b");

    TranscriptMigrations.MIGRATION_1_2.migrate(db);

    // After the migration, duration_millis drops from 5000 to 0, starred stays 1 and is_temporary
    // is 0. Each piece takes its old row's uuid as segment_uuid.
    List<String> rows = new ArrayList<>();
    try (Cursor c =
        db.query(
            "SELECT transcript, segment_uuid, duration_millis, starred, is_temporary, uuid FROM"
                + " transcripts ORDER BY id")) {
      while (c.moveToNext()) {
        // The last field records only whether the uuid starts with old-. False on every row shows
        // that each piece got a new uuid, whose value the test cannot fix in advance.
        rows.add(
            c.getString(0) + "|" + c.getString(1) + "|" + c.getLong(2) + "|" + c.getInt(3) + "|"
                + c.getInt(4) + "|" + c.getString(5).startsWith("old-"));
      }
    }
    // The old rows are gone; each piece keeps its leading line break and the old uuid as segment.
    assertEquals(
        List.of(
            "hello|old-a|0|1|0|false",
            "\nworld|old-a|0|1|0|false",
            "\r\n\nbye|old-a|0|1|0|false",
            "single|old-b|0|1|0|false"),
        rows);
  }

  @Test
  public void v2To5_addTablesWithTheirUniqueKeys() {
    // The steps run in order, each one assuming the schema the previous step left.
    TranscriptMigrations.MIGRATION_1_2.migrate(db);
    TranscriptMigrations.MIGRATION_2_3.migrate(db);
    TranscriptMigrations.MIGRATION_3_4.migrate(db);
    TranscriptMigrations.MIGRATION_4_5.migrate(db);

    db.execSQL("INSERT INTO recent_search (time, query_text) VALUES (1, 'cat')");
    // A second cat is refused even with a different time, so query_text alone carries the unique
    // key.
    assertThrows(
        SQLiteConstraintException.class,
        () -> db.execSQL("INSERT INTO recent_search (time, query_text) VALUES (2, 'cat')"));
    // The same text may be stored once per word type.
    db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('a', 1)");
    db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('a', 2)");
    assertThrows(
        SQLiteConstraintException.class,
        () -> db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('a', 1)"));
    db.execSQL(
        "INSERT INTO bias_word_log (text, is_triggered_by, event_time, julian_day) VALUES ('a', 1,"
            + " 1, 1)");
    // This row repeats text and is_triggered_by and changes only event_time and julian_day. Its
    // refusal shows that neither of those two columns is part of the key.
    assertThrows(
        SQLiteConstraintException.class,
        () ->
            db.execSQL(
                "INSERT INTO bias_word_log (text, is_triggered_by, event_time, julian_day) VALUES"
                    + " ('a', 1, 2, 2)"));
  }
}
