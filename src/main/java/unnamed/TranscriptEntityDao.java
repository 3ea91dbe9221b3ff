package unnamed;

import androidx.room.RoomDatabase;

/**
 * The DAO of the transcripts table (TranscriptRoomDatabase.getTranscriptDao), which its callers
 * hold as a TranscriptDao: the database and the insert adapter of transcript records.
 */
public final class TranscriptEntityDao extends TranscriptDao {
  public TranscriptEntityDao(RoomDatabase database) {
    super(database);
  }
}
