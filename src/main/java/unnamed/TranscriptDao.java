/*
 * Holds a database and the insert adapter for transcript rows. The RoomDatabase constructor
 * creates a TranscriptInsertAdapter, and TranscriptsViewModel casts database back to RoomDatabase.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * Database access object for transcripts.
 */
public class TranscriptDao {
  public final java.lang.Object database;
  public final java.lang.Object insertAdapter;

  public TranscriptDao() {
    throw null;
  }

  public TranscriptDao(ValueHandle insertAdapter, ValueHandle database) {
    super();
    this.insertAdapter = insertAdapter;
    this.database = database;
  }

  public TranscriptDao(RoomDatabase __db) {
    super();
    this.database = __db;
    this.insertAdapter = new TranscriptInsertAdapter();
  }
}
