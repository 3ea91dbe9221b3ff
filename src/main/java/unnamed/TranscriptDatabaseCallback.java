package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate for schema version 6 with four entity tables. It creates, drops and validates
 * them and keeps the identity hash in room_master_table.
 */
public final class TranscriptDatabaseCallback extends RoomOpenDelegate {
    final TranscriptRoomDatabase_Impl database;

    public TranscriptDatabaseCallback(TranscriptRoomDatabase_Impl database) {
        // The first hash must equal the identity hash that createAllTables writes into
        // room_master_table, so a schema change has to update both together.
        super(6, "8e72fd0ac84a2740b26fbb6a9be56f7a", "1d70707dd0c0d0ed4e924dbd6aece465");
        this.database = database;
    }

    @Override
    public final void createAllTables(DatabaseConnection connection) {
        // These column types, NOT NULL flags and keys must agree with onValidateSchema, or
        // validation reports a mismatch for an existing database.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `transcripts` (`transcript` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT, `duration_millis` INTEGER NOT NULL, `time` INTEGER NOT NULL, `julian_day` INTEGER NOT NULL, `time2445` TEXT, `timezone` TEXT, `starred` INTEGER NOT NULL, `segment_uuid` TEXT, `is_temporary` INTEGER NOT NULL, `direction` TEXT)");
        // Unique index, so inserting a second row with an existing uuid violates the constraint.
        SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `uuidIndex` ON `transcripts` (`uuid`)");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `timezone` TEXT, `query_text` TEXT NOT NULL)");
        // Unique on query_text, so each query text is stored at most once.
        SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `queryTextIndex` ON `recent_search` (`query_text`)");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `bias_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `biasWordType` INTEGER NOT NULL)");
        // Unique on the (text, biasWordType) pair: the same text may appear once per type.
        SqlExecutor.execute(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `biasWordIndex` ON `bias_word` (`text`, `biasWordType`)");
        // Composite primary key with no generated id: one row per (text, is_triggered_by).
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `bias_word_log` (`text` TEXT NOT NULL, `is_triggered_by` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `julian_day` INTEGER NOT NULL, PRIMARY KEY(`text`, `is_triggered_by`))");
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The table holds a single row with id 42. INSERT OR REPLACE keeps it to one row if this
        // runs again.
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e72fd0ac84a2740b26fbb6a9be56f7a')");
    }

    @Override
    public final void dropAllTables(DatabaseConnection connection) {
        // Only the four entity tables are dropped; room_master_table stays.
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `transcripts`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `recent_search`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `bias_word`");
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `bias_word_log`");
    }

    @Override
    public final void onOpen(DatabaseConnection connection) {
        // Runs on every open, not only after creation, so the invalidation tracker is always bound
        // to the live connection.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPreMigrate(DatabaseConnection connection) {
        // Runs before any migration step, on the same connection.
        TriggerCleanup.cleanUp(connection);
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onPostMigrate() {
    }

    @Override
    public final FlaggedValue onValidateSchema(DatabaseConnection connection) {
        HashMap hashMap = new HashMap(13);
        hashMap.put("transcript", new KeyedValue("transcript", "TEXT", false, 0, null, 1));
        // Third argument matches NOT NULL. Fourth is the primary-key position: 0 outside the key,
        // 1 for a single-column key.
        hashMap.put("id", new KeyedValue("id", "INTEGER", true, 1, null, 1));
        hashMap.put("uuid", new KeyedValue("uuid", "TEXT", true, 0, null, 1));
        hashMap.put("name", new KeyedValue("name", "TEXT", false, 0, null, 1));
        hashMap.put("duration_millis", new KeyedValue("duration_millis", "INTEGER", true, 0, null, 1));
        hashMap.put("time", new KeyedValue("time", "INTEGER", true, 0, null, 1));
        hashMap.put("julian_day", new KeyedValue("julian_day", "INTEGER", true, 0, null, 1));
        hashMap.put("time2445", new KeyedValue("time2445", "TEXT", false, 0, null, 1));
        hashMap.put("timezone", new KeyedValue("timezone", "TEXT", false, 0, null, 1));
        hashMap.put("starred", new KeyedValue("starred", "INTEGER", true, 0, null, 1));
        hashMap.put("segment_uuid", new KeyedValue("segment_uuid", "TEXT", false, 0, null, 1));
        hashMap.put("is_temporary", new KeyedValue("is_temporary", "INTEGER", true, 0, null, 1));
        hashMap.put("direction", new KeyedValue("direction", "TEXT", false, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Must match createAllTables in index name, uniqueness, column order and sort order.
        hashSet2.add(new OrderedValue("uuidIndex", true, Arrays.asList("uuid"), Arrays.asList("ASC")));
        TableInfo tableInfo = new TableInfo("transcripts", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfoReader.read(connection, "transcripts");
        if (!TableInfoReader.matches(tableInfo, read)) {
            // The message names the entity class, then lists expected and found.
            return new FlaggedValue(false, TableInfoFormatter.describeMismatch(read, tableInfo, "transcripts(com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptEntity).\n Expected:\n"));
        }
        HashMap hashMap2 = new HashMap(4);
        hashMap2.put("id", new KeyedValue("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("time", new KeyedValue("time", "INTEGER", true, 0, null, 1));
        hashMap2.put("timezone", new KeyedValue("timezone", "TEXT", false, 0, null, 1));
        hashMap2.put("query_text", new KeyedValue("query_text", "TEXT", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new OrderedValue("queryTextIndex", true, Arrays.asList("query_text"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("recent_search", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfoReader.read(connection, "recent_search");
        if (!TableInfoReader.matches(tableInfo2, read2)) {
            return new FlaggedValue(false, TableInfoFormatter.describeMismatch(read2, tableInfo2, "recent_search(com.google.audio.hearing.visualization.accessibility.scribe.saving.RecentSearchEntity).\n Expected:\n"));
        }
        HashMap hashMap3 = new HashMap(3);
        hashMap3.put("id", new KeyedValue("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("text", new KeyedValue("text", "TEXT", true, 0, null, 1));
        hashMap3.put("biasWordType", new KeyedValue("biasWordType", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(1);
        // Column order matters: text first, then biasWordType, as in the CREATE INDEX statement.
        hashSet6.add(new OrderedValue("biasWordIndex", true, Arrays.asList("text", "biasWordType"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo3 = new TableInfo("bias_word", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfoReader.read(connection, "bias_word");
        if (!TableInfoReader.matches(tableInfo3, read3)) {
            return new FlaggedValue(false, TableInfoFormatter.describeMismatch(read3, tableInfo3, "bias_word(com.google.audio.hearing.visualization.accessibility.scribe.saving.BiasWordEntity).\n Expected:\n"));
        }
        HashMap hashMap4 = new HashMap(4);
        // Positions 1 and 2 follow the column order of PRIMARY KEY(text, is_triggered_by).
        hashMap4.put("text", new KeyedValue("text", "TEXT", true, 1, null, 1));
        hashMap4.put("is_triggered_by", new KeyedValue("is_triggered_by", "INTEGER", true, 2, null, 1));
        hashMap4.put("event_time", new KeyedValue("event_time", "INTEGER", true, 0, null, 1));
        hashMap4.put("julian_day", new KeyedValue("julian_day", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        // No indices are expected, matching createAllTables.
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("bias_word_log", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfoReader.read(connection, "bias_word_log");
        if (!TableInfoReader.matches(tableInfo4, read4)) {
            return new FlaggedValue(false, TableInfoFormatter.describeMismatch(read4, tableInfo4, "bias_word_log(com.google.audio.hearing.visualization.accessibility.scribe.saving.BiasWordLogEntity).\n Expected:\n"));
        }
        return new FlaggedValue(true, null);
    }
}
