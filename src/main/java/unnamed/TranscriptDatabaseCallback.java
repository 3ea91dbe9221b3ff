/*
 * Acts as the Room open delegate for the transcript database. It creates and drops the four entity
 * tables and starts the invalidation tracker whenever a connection opens. It drops FTS sync
 * triggers before a migration. On open it checks that each table's live columns and indices match
 * the expected shapes. onValidateSchema reads each table with TableInfo.read, compares it to a
 * hand-built TableInfo and stops at the first table that differs.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class TranscriptDatabaseCallback extends RoomOpenDelegate {
    /**
     * The owning database, whose invalidation tracker onOpen starts.
     */
    final TranscriptRoomDatabase_Impl database;

    public TranscriptDatabaseCallback(TranscriptRoomDatabase_Impl database) {
        // Passes schema version 6 and two identity hashes to Room. The first hash is also the one
        // createAllTables writes into room_master_table, so the two must be changed together or
        // Room will see a mismatch.
        super(6, "8e72fd0ac84a2740b26fbb6a9be56f7a", "1d953ac3815c1a7e5ede30f87c691e92");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS makes each statement a no-op on a table that already exists. id is the
        // only autoincrement column, and the next index makes uuid unique.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transcripts` (`transcript` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT, `duration_millis` INTEGER NOT NULL, `time` INTEGER NOT NULL, `julian_day` INTEGER NOT NULL, `time2445` TEXT, `timezone` TEXT, `starred` INTEGER NOT NULL, `segment_uuid` TEXT, `is_temporary` INTEGER NOT NULL, `direction` TEXT)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `uuidIndex` ON `transcripts` (`uuid`)");
        // The unique index that follows stores each query text only once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `timezone` TEXT, `query_text` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `queryTextIndex` ON `recent_search` (`query_text`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bias_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `biasWordType` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `biasWordIndex` ON `bias_word` (`text`, `biasWordType`)");
        // The composite primary key allows one row per text and trigger value, so no separate
        // index is needed.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bias_word_log` (`text` TEXT NOT NULL, `is_triggered_by` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `julian_day` INTEGER NOT NULL, PRIMARY KEY(`text`, `is_triggered_by`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row, overwritten on every
        // create.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e72fd0ac84a2740b26fbb6a9be56f7a')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Only the four entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transcripts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_search`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bias_word`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bias_word_log`");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // Starts Room's change tracking on this connection so observers of these tables get
        // notified.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each column gives name, type, not-null flag, primary-key position (0 for none) and
        // default value; for example id is NOT NULL at key position 1.
        HashMap hashMap = new HashMap(13);
        hashMap.put("transcript", new TableInfo.Column("transcript", "TEXT", false, 0, null, 1));
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap.put("duration_millis", new TableInfo.Column("duration_millis", "INTEGER", true, 0, null, 1));
        hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap.put("julian_day", new TableInfo.Column("julian_day", "INTEGER", true, 0, null, 1));
        hashMap.put("time2445", new TableInfo.Column("time2445", "TEXT", false, 0, null, 1));
        hashMap.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        hashMap.put("starred", new TableInfo.Column("starred", "INTEGER", true, 0, null, 1));
        hashMap.put("segment_uuid", new TableInfo.Column("segment_uuid", "TEXT", false, 0, null, 1));
        hashMap.put("is_temporary", new TableInfo.Column("is_temporary", "INTEGER", true, 0, null, 1));
        hashMap.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, 1));
        // No foreign keys are expected (empty set); the index set holds the one unique ascending
        // index on uuid.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new TableInfo.Index("uuidIndex", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("transcripts", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(connection, "transcripts");
        // Stops at the first differing table, passing the found and expected info with a prefix
        // that names the table and its entity class.
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.describeMismatch(read, tableInfo, "transcripts(com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptEntity).\n Expected:\n"));
        }
        HashMap hashMap2 = new HashMap(4);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        hashMap2.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
        hashMap2.put("query_text", new TableInfo.Column("query_text", "TEXT", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new TableInfo.Index("queryTextIndex", true, Arrays.asList("query_text"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("recent_search", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(connection, "recent_search");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.describeMismatch(read2, tableInfo2, "recent_search(com.google.audio.hearing.visualization.accessibility.scribe.saving.RecentSearchEntity).\n Expected:\n"));
        }
        HashMap hashMap3 = new HashMap(3);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap3.put("biasWordType", new TableInfo.Column("biasWordType", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(1);
        // The index is unique over the pair, so a text may appear once per biasWordType.
        hashSet6.add(new TableInfo.Index("biasWordIndex", true, Arrays.asList("text", "biasWordType"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo3 = new TableInfo("bias_word", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(connection, "bias_word");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.describeMismatch(read3, tableInfo3, "bias_word(com.google.audio.hearing.visualization.accessibility.scribe.saving.BiasWordEntity).\n Expected:\n"));
        }
        HashMap hashMap4 = new HashMap(4);
        hashMap4.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
        // Positions 1 and 2 make text then is_triggered_by the two parts of the composite primary
        // key, in that order.
        hashMap4.put("is_triggered_by", new TableInfo.Column("is_triggered_by", "INTEGER", true, 2, null, 1));
        hashMap4.put("event_time", new TableInfo.Column("event_time", "INTEGER", true, 0, null, 1));
        hashMap4.put("julian_day", new TableInfo.Column("julian_day", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        // This table expects neither foreign keys nor indices.
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("bias_word_log", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(connection, "bias_word_log");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenDelegate.ValidationResult(false, TableInfoFormatter.describeMismatch(read4, tableInfo4, "bias_word_log(com.google.audio.hearing.visualization.accessibility.scribe.saving.BiasWordLogEntity).\n Expected:\n"));
        }
        // Reached only when all four tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
