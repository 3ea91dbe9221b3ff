/*
 * Builds an in-memory SQLite database at schema version 1 through the framework open helper, with
 * a bare sound_alert table holding one row. It then applies MigrationList's three steps in order.
 * One recording is inserted between the first and second step, once recording_data exists. The
 * checks read the recording's columns back after step 4, along with the values sound_alert's added
 * columns take.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sound database's schema steps (MigrationList 1 to 4) on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationListTest {

  @Test
  public void v1To4_keepsRecordingsWithTheirIdsAndDefaultsTheNewAlertColumn() {
    // Passing a null name to the configuration gives an in-memory database that goes away when the
    // helper is closed.
    SupportSQLiteOpenHelper helper =
        new FrameworkSQLiteOpenHelperFactory()
            .create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                    .name(null)
                    .callback(
                        new SupportSQLiteOpenHelper.Callback(1) {
                          // Both callbacks are empty: the schema is built by hand below, so the
                          // helper itself creates and upgrades nothing.
                          @Override
                          public void onCreate(SupportSQLiteDatabase d) {}

                          @Override
                          public void onUpgrade(SupportSQLiteDatabase d, int o, int n) {}
                        })
                    .build());
    SupportSQLiteDatabase db = helper.getWritableDatabase();
    // The version-1 shape the migrations start from, with one alert row.
    db.execSQL("CREATE TABLE sound_alert (id INTEGER PRIMARY KEY NOT NULL, label TEXT)");
    db.execSQL("INSERT INTO sound_alert (id, label) VALUES (3, 'x')");

    MigrationList.MIGRATION_1_2.migrate(db);
    // The blob is bound as a parameter, since the bytes cannot be written as plain SQL text in the
    // statement.
    db.execSQL(
        "INSERT INTO recording_data (id, saved_time, duration, notification_id, sound_label,"
            + " audio_data) VALUES (7, 1000, 20, 4, 'UNKNOWN', ?)",
        new Object[] {new byte[] {1, 2, 3}});
    MigrationList.MIGRATION_2_3.migrate(db);
    MigrationList.MIGRATION_3_4.migrate(db);

    try (Cursor c =
        db.query(
            "SELECT id, saved_time, duration, notification_id, sound_event_id, audio_data FROM"
                + " recording_data")) {
      assertTrue(c.moveToNext());
      assertEquals(7, c.getLong(0));
      assertEquals(1000, c.getLong(1));
      assertEquals(20, c.getLong(2));
      assertEquals(4, c.getLong(3));
      // sound_event_id must be filled and not empty after the migrations, though the test does not
      // fix its value.
      assertFalse(c.getString(4).isEmpty());
      assertArrayEquals(new byte[] {1, 2, 3}, c.getBlob(5));
      // Exactly one row: the migrations carry the recording over once.
      assertFalse(c.moveToNext());
    }
    try (Cursor c = db.query("SELECT sound_label_mid, sound_event_id FROM sound_alert")) {
      assertTrue(c.moveToNext());
      // The alert row that existed before the migrations gets UNKNOWN for sound_label_mid and NULL
      // for sound_event_id.
      assertEquals("UNKNOWN", c.getString(0));
      assertTrue(c.isNull(1));
    }
    helper.close();
  }
}
