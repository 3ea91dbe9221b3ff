package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.concurrent.TimeUnit;

/**
 * Removes the stored transcripts that are past the retention period (TranscriptSession, kind 6):
 * a segment is kept while any of its entries is younger than keepForHours, the same window the
 * transcript list reads (DatabaseQuery kind 3); every entry of an older segment is deleted.
 */
public final class RetentionTask implements Runnable {
  private final TranscriptDao dao;
  private final long keepForHours;
  private final int kind;

  public RetentionTask(TranscriptDao dao, long keepForHours, int kind) {
    this.dao = dao;
    this.keepForHours = keepForHours;
    this.kind = kind;
  }

  @Override
  public void run() {
    long keepForMillis = TimeUnit.HOURS.toMillis(keepForHours);
    DBUtil.performBlocking(
        (RoomDatabase) dao.database,
        false,
        true,
        connection -> {
          SQLiteStatement statement =
              ((SQLiteConnection) connection)
                  .prepare(
                      "DELETE FROM transcripts WHERE segment_uuid IS NULL AND time + ? <"
                          + " CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER) OR"
                          + " segment_uuid NOT IN (SELECT segment_uuid FROM transcripts WHERE"
                          + " segment_uuid IS NOT NULL AND time + ? >= CAST((julianday('now') -"
                          + " 2440587.5) * 86400000 AS INTEGER) GROUP BY segment_uuid)");
          try {
            statement.bindLong(1, keepForMillis);
            statement.bindLong(2, keepForMillis);
            statement.step();
          } finally {
            statement.close();
          }
          return null;
        });
  }
}
