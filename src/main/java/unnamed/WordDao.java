package unnamed;

import androidx.room.RoomDatabase;

/**
 * Data access object of the bias word table of TranscriptRoomDatabase. Its writes run as
 * DatabaseTask blocks on the database (BackgroundTask kind 14) or as SaveWordsTask and
 * UpdateWordTask; the fields are typed Object as in the other DAOs.
 */
public final class WordDao {
  public final Object database;
  /** Inserts a BiasWord row (DatabaseTask kind 15). */
  public final Object insertAdapter;

  public WordDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new BiasWordInsertAdapter();
  }
}
