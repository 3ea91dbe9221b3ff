/*
 * Supplies the schema steps an open helper runs for the sound_event and recording_data tables.
 * createAllTables builds both tables plus a bookkeeping table, dropAllTables removes the two
 * entity tables, and validateMigration compares each table's live shape with the expected one. The
 * constructor passes the same hash that createAllTables stores. onOpen and onPreMigrate forward to
 * the owning database and to SqlCheckpointer.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.database.DolphinRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/** Creates, drops and validates the tables of the Dolphin database. */
public final class DatabaseCallback extends RoomOpenHelperDelegate {
  /**
   * The owning database; onOpen hands every opened connection to it.
   */
  final DolphinRoomDatabase_Impl database;

  public DatabaseCallback(final DolphinRoomDatabase_Impl database1) {
    // The first hash literal is the same one createAllTables writes into room_master_table, so the
    // two must change together.
    super(6, "9965814d420171748b3e5fc30ffffadd", "ea0feafa12ce7cf0f596458f51c677f9");
    this.database = database1;
  }

  @Override
  public final void createAllTables(final SqlDatabase _db) {
    // Every CREATE uses IF NOT EXISTS, so running this on a database that already has the tables
    // changes nothing and raises no error.
    SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `sound_event` (`id` INTEGER"
        + " PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL,"
        + " `category` INTEGER NOT NULL, `row` INTEGER NOT NULL, `start_time`"
        + " INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `sound_event_id`"
        + " TEXT, `sound_label_id` TEXT NOT NULL)");
    // The unique index on id repeats the primary key's uniqueness. validateMigration expects it
    // under this exact name, so a rename here needs the same change there.
    SqlExecutor.execute(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `soundEventIndex` ON"
        + " `sound_event` (`id`)");
    SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS `recording_data` (`id` INTEGER"
        + " PRIMARY KEY AUTOINCREMENT NOT NULL, `saved_time` INTEGER NOT NULL,"
        + " `duration` INTEGER NOT NULL, `notification_id` INTEGER NOT NULL,"
        + " `sound_event_id` TEXT NOT NULL, `sound_event_label_id` TEXT NOT"
        + " NULL, `sound_event_name` TEXT NOT NULL, `audio_data` BLOB)");
    SqlExecutor.execute(_db, "CREATE UNIQUE INDEX IF NOT EXISTS `recordingDataIndex` ON"
        + " `recording_data` (`id`)");
    SqlExecutor.execute(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER"
        + " PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row for the fixed id, overwriting any earlier hash instead
    // of failing on the primary key.
    SqlExecutor.execute(_db, "INSERT OR REPLACE INTO room_master_table"
        + " (id,identity_hash) VALUES(42,"
        + " '9965814d420171748b3e5fc30ffffadd')");
  }

  @Override
  public final void dropAllTables(final SqlDatabase _db) {
    // Only the two entity tables are dropped; room_master_table and its stored hash stay in place.
    SqlExecutor.execute(_db, "DROP TABLE IF EXISTS `sound_event`");
    SqlExecutor.execute(_db, "DROP TABLE IF EXISTS `recording_data`");
  }

  @Override
  public final void onCreate() {
  }

  @Override
  public final void onOpen(final SqlDatabase _db) {
    // All open handling is delegated to the owning database.
    this.database.handleOpen(_db);
  }

  @Override
  public final void onPostMigrate() {
  }

  @Override
  public final void onPreMigrate(final SqlDatabase _db) {
    // Lets SqlCheckpointer act on the connection before any migration step runs.
    SqlCheckpointer.preMigrate(_db);
  }

  @Override
  public final TimestampedFlag validateMigration(final SqlDatabase _db) {
    // Expected columns for sound_event. The third argument follows NOT NULL as written in
    // createAllTables, so it is false only for sound_event_id. The fourth is 1 only for the id
    // primary key.
    final HashMap<String, ColumnInfo> _columnsSoundEvent = new HashMap<String, ColumnInfo>(8);
    _columnsSoundEvent.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
    _columnsSoundEvent.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
    _columnsSoundEvent.put("category", new ColumnInfo("category", "INTEGER", true, 0, null, 1));
    _columnsSoundEvent.put("row", new ColumnInfo("row", "INTEGER", true, 0, null, 1));
    _columnsSoundEvent.put("start_time", new ColumnInfo("start_time", "INTEGER", true, 0, null, 1));
    _columnsSoundEvent.put("end_time", new ColumnInfo("end_time", "INTEGER", true, 0, null, 1));
    _columnsSoundEvent.put("sound_event_id", new ColumnInfo("sound_event_id", "TEXT", false, 0, null, 1));
    _columnsSoundEvent.put("sound_label_id", new ColumnInfo("sound_label_id", "TEXT", true, 0, null, 1));
    final HashSet _foreignKeysSoundEvent = new HashSet(0);
    final HashSet<IndexInfo> _indicesSoundEvent = new HashSet<IndexInfo>(1);
    _indicesSoundEvent.add(new IndexInfo("soundEventIndex", true, Arrays.asList("id"), Arrays.asList("ASC")));
    final TableInfo _infoSoundEvent = new TableInfo("sound_event", _columnsSoundEvent, _foreignKeysSoundEvent, _indicesSoundEvent);
    // Reads the table's actual shape from the connection. The check stops at the first table that
    // differs, so recording_data is not examined when sound_event mismatches.
    final TableInfo _existingSoundEvent = TableInfoReader.read(_db, "sound_event");
    if (!TableInfoReader.matches(_infoSoundEvent, _existingSoundEvent)) {
      // A mismatch returns false with a message built from the found and expected shapes, prefixed
      // by the table and entity name.
      return new TimestampedFlag(false,
              SchemaDiffer.describe(_existingSoundEvent, _infoSoundEvent, "sound_event(com.google.audio.hearing.visualization.accessibility.dolphin.database.SoundEventEntity).\n Expected:\n"));
    }
    final HashMap<String, ColumnInfo> _columnsRecordingData = new HashMap<String, ColumnInfo>(8);
    _columnsRecordingData.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
    _columnsRecordingData.put("saved_time", new ColumnInfo("saved_time", "INTEGER", true, 0, null, 1));
    _columnsRecordingData.put("duration", new ColumnInfo("duration", "INTEGER", true, 0, null, 1));
    _columnsRecordingData.put("notification_id", new ColumnInfo("notification_id", "INTEGER", true, 0, null, 1));
    // Unlike in sound_event, sound_event_id is NOT NULL here, matching the CREATE statement and
    // the table Migration2To3 builds.
    _columnsRecordingData.put("sound_event_id", new ColumnInfo("sound_event_id", "TEXT", true, 0, null, 1));
    _columnsRecordingData.put("sound_event_label_id", new ColumnInfo("sound_event_label_id", "TEXT", true, 0, null, 1));
    _columnsRecordingData.put("sound_event_name", new ColumnInfo("sound_event_name", "TEXT", true, 0, null, 1));
    // audio_data is the only nullable column of recording_data.
    _columnsRecordingData.put("audio_data", new ColumnInfo("audio_data", "BLOB", false, 0, null, 1));
    final HashSet _foreignKeysRecordingData = new HashSet(0);
    final HashSet<IndexInfo> _indicesRecordingData = new HashSet<IndexInfo>(1);
    _indicesRecordingData.add(new IndexInfo("recordingDataIndex", true, Arrays.asList("id"), Arrays.asList("ASC")));
    final TableInfo _infoRecordingData = new TableInfo("recording_data", _columnsRecordingData, _foreignKeysRecordingData, _indicesRecordingData);
    final TableInfo _existingRecordingData = TableInfoReader.read(_db, "recording_data");
    if (!TableInfoReader.matches(_infoRecordingData, _existingRecordingData)) {
      return new TimestampedFlag(false,
              SchemaDiffer.describe(_existingRecordingData, _infoRecordingData, "recording_data(com.google.audio.hearing.visualization.accessibility.dolphin.database.RecordingDataEntity).\n Expected:\n"));
    }
    // Both tables matched, so the result carries success and no message.
    return new TimestampedFlag(true, null);
  }
}
