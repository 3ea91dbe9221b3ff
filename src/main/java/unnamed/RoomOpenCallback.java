/*
 * Tells Room how to build, drop, open and check the version 6 schema for the sound_event and
 * recording_data tables. createAllTables runs the DDL and stores the identity hash in
 * room_master_table. onValidateSchema rebuilds the expected shape of both tables and compares it
 * with what SQLite reports. onPreMigrate runs before migrations, and onOpen hooks the database's
 * invalidation tracker to the connection. The column lists in createAllTables and onValidateSchema
 * must agree. If either changes without the other, validation fails when the database opens.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.database.DolphinRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class RoomOpenCallback extends RoomOpenDelegate {
    final DolphinRoomDatabase_Impl database;

    public RoomOpenCallback(DolphinRoomDatabase_Impl database) {
        // The first hash here is the same string that createAllTables writes into
        // room_master_table. The two must stay identical.
        super(6, "9965814d420171748b3e5fc30ffffadd", "ea0feafa12ce7cf0f596458f51c677f9");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Version 6 shape. The name Migration5To6 renames sound_alert to is sound_event, and the
        // sound_label_id column comes from Migration4To5.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sound_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category` INTEGER NOT NULL, `row` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `sound_event_id` TEXT, `sound_label_id` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `soundEventIndex` ON `sound_event` (`id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recording_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saved_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `notification_id` INTEGER NOT NULL, `sound_event_id` TEXT NOT NULL, `sound_event_label_id` TEXT NOT NULL, `sound_event_name` TEXT NOT NULL, `audio_data` BLOB)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `recordingDataIndex` ON `recording_data` (`id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single identity row. INSERT OR REPLACE overwrites it rather
        // than adding a duplicate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9965814d420171748b3e5fc30ffffadd')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the two app tables are dropped. room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sound_event`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recording_data`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {}

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {}

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Connects the invalidation tracker used by createLiveData, so that writes to sound_event
        // can trigger requeries.
        database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes full-text-search sync triggers before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives the name, type, NOT NULL flag and primary-key position, and these must
        // match the CREATE TABLE text. Only id has a key position, which is 1.
        Map soundEventColumns = new HashMap<>(8);
        soundEventColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        soundEventColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        soundEventColumns.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        soundEventColumns.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, 1));
        soundEventColumns.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        soundEventColumns.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        // The only nullable column in sound_event, matching the missing NOT NULL in its DDL.
        soundEventColumns.put("sound_event_id", new TableInfo.Column("sound_event_id", "TEXT", false, 0, null, 1));
        soundEventColumns.put("sound_label_id", new TableInfo.Column("sound_label_id", "TEXT", true, 0, null, 1));
        HashSet foreignKeys = new HashSet<>(0);
        Set indices = new HashSet<>(1);
        // Describes soundEventIndex as unique and ascending on id, as created both here and by
        // Migration5To6.
        indices.add(new TableInfo.Index("soundEventIndex", true, Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo tableInfo = new TableInfo("sound_event", soundEventColumns, foreignKeys, indices);
        TableInfo existingTableInfo = TableInfo.read(connection, "sound_event");
        // Stops at the first mismatch. When sound_event differs, recording_data is not checked,
        // and the message reports only sound_event.
        if (!tableInfo.equals(existingTableInfo))
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.formatMismatch(existingTableInfo, tableInfo, "sound_event(com.google.audio.hearing.visualization.accessibility.dolphin.database.SoundEventEntity).\n Expected:\n"));
        Map recordingDataColumns = new HashMap<>(8);
        recordingDataColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        recordingDataColumns.put("saved_time", new TableInfo.Column("saved_time", "INTEGER", true, 0, null, 1));
        recordingDataColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        recordingDataColumns.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, 1));
        recordingDataColumns.put("sound_event_id", new TableInfo.Column("sound_event_id", "TEXT", true, 0, null, 1));
        recordingDataColumns.put("sound_event_label_id", new TableInfo.Column("sound_event_label_id", "TEXT", true, 0, null, 1));
        recordingDataColumns.put("sound_event_name", new TableInfo.Column("sound_event_name", "TEXT", true, 0, null, 1));
        // audio_data is the only nullable column in recording_data.
        recordingDataColumns.put("audio_data", new TableInfo.Column("audio_data", "BLOB", false, 0, null, 1));
        foreignKeys = new HashSet<>(0);
        indices = new HashSet<>(1);
        indices.add(new TableInfo.Index("recordingDataIndex", true, Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"ASC"})));
        tableInfo = new TableInfo("recording_data", recordingDataColumns, foreignKeys, indices);
        existingTableInfo = TableInfo.read(connection, "recording_data");
        if (!tableInfo.equals(existingTableInfo))
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.formatMismatch(existingTableInfo, tableInfo, "recording_data(com.google.audio.hearing.visualization.accessibility.dolphin.database.RecordingDataEntity).\n Expected:\n"));
        // Reached only when both tables match exactly.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
