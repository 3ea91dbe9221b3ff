package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

/**
 * The DAO of the recording_data table. Its queries run as functions on the database it holds
 * (through InvalidationTracker.createLiveData and DBUtil.performBlocking).
 */
public final class RecordingDataDao {
  public final RoomDatabase database;
  private final RecordingDataInsertAdapter insertAdapter = new RecordingDataInsertAdapter();

  public RecordingDataDao(RoomDatabase database) {
    this.database = database;
  }

  /** Stores a new recording row. */
  public void insert(RecordingData recording) {
    DBUtil.performBlocking(database, false, true, connection -> {
      insertAdapter.insert((SQLiteConnection) connection, recording);
      return null;
    });
  }
}
