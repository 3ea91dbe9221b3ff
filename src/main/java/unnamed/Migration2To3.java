/*
 * Upgrades the schema from version 2 to 3 by rebuilding recording_data. It reads every row into
 * memory, converts each sound_label into three text values, drops and recreates the table with the
 * new columns, then re-inserts the rows. It also adds a nullable sound_event_id column to
 * sound_alert. All of this happens in one transaction.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A {@link SchemaMigration} from version 2 to version 3. */
final class Migration2To3 extends Migration {
  public Migration2To3() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$2",
            "migrate", 46, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v2 to v3.");
    db.beginTransaction();

    // Every row, audio blobs included, stays in dataList until the table is rebuilt, so memory use
    // grows with the stored audio.
    Cursor cursor =
        db.query(
            "SELECT id, saved_time, duration, notification_id, sound_label, audio_data FROM"
                + " recording_data");
    List<Object[]> dataList = new ArrayList<>();
    while (cursor.moveToNext()) {
      // The schema of each data is: long, long, long, long, String, String, String, byte[]
      Object[] data = new Object[8];
      data[0] = cursor.getLong(0);
      data[1] = cursor.getLong(1);
      data[2] = cursor.getLong(2);
      data[3] = cursor.getLong(3);
      // The stored label text is parsed into a SoundEventLabel and converted. Its name, address
      // and label then fill sound_event_id, sound_event_label_id and sound_event_name by position
      // in the insert.
      AudioInputInfo audioInputInfo =
          ScribeUtils2.toAudioInputInfo(SoundEventLabel.fromString(cursor.getString(4)));
      data[4] = audioInputInfo.audioInputName;
      data[5] = audioInputInfo.audioInputAddress;
      data[6] = audioInputInfo.label;
      data[7] = cursor.getBlob(5);
      dataList.add(data);
    }
    // The cursor is closed before the table it reads is dropped.
    cursor.close();

    // Drop table `recording_data`.
    db.execSQL("DROP TABLE recording_data");
    // Create new table `recording_data`.
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS recording_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, saved_time"
            + " INTEGER NOT NULL, duration INTEGER NOT NULL, notification_id INTEGER NOT NULL,"
            + " sound_event_id TEXT NOT NULL, sound_event_label_id TEXT NOT NULL, sound_event_name TEXT NOT"
            + " NULL, audio_data BLOB)");
    db.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS recordingDataIndex ON recording_data (id)");
    // Re-insert data into `recording_data` table.
    for (int i = 0; i < dataList.size(); i++) {
      // The original id is inserted explicitly, so rows keep their ids across the rebuild.
      db.execSQL(
          "INSERT INTO recording_data (id, saved_time, duration, notification_id, sound_event_id,"
              + " sound_event_label_id, sound_event_name, audio_data) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
          (Object[]) dataList.get(i));
    }
    // Alter table `sound_alert`, add "sound_event_id".
    db.execSQL("ALTER TABLE sound_alert ADD sound_event_id TEXT");

    db.setTransactionSuccessful();
    db.endTransaction();
    MigrationList.logTag
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/dolphin/database/DolphinRoomDatabaseMigrations$2",
            "migrate", 100, "DolphinRoomDatabaseMigrations.java")
        .log("Migrating from database schema v2 to v3 ended.");
  }
}
