package unnamed;

import androidx.room.RoomDatabase;

/**
 * The DAO of the sound_event table. Its queries run as DatabaseQuery functions on the database it
 * holds (through InvalidationTracker.createLiveData and DBUtil.performBlocking).
 */
public final class SoundEventDao {
  public final RoomDatabase database;
  /** Writes a detection (DatabaseTask kind 13). */
  public final SoundEventInsertStatement insertAdapter = new SoundEventInsertStatement();

  public SoundEventDao(RoomDatabase database) {
    this.database = database;
  }
}
