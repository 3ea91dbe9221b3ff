package unnamed;

import androidx.room.RoomDatabase;

/**
 * The DAO of the recording_data table. Its queries run as functions on the database it holds
 * (through InvalidationTracker.createLiveData and DBUtil.performBlocking).
 */
public final class RecordingDataDao {
  public final RoomDatabase database;

  public RecordingDataDao(RoomDatabase database) {
    this.database = database;
  }
}
