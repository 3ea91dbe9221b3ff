/*
 * Runs one of several database writes on a connection, chosen by the kind fixed at construction.
 * Kind 0 inserts a recording row and returns its row id. Kinds 1 to 5 pass the entity in second to
 * the insert adapter of the DAO in first. Any other kind appends text to a transcript. The
 * connection arrives only at execute time.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseOperation implements SqlOperation {
  public final Object first;
  public final Object second;
  /**
   * Selects the branch in execute; first and second are read differently by each branch.
   */
  private final int kind;

  public DatabaseOperation(Object c1, Object c2, int i) {
    kind = i;
    this.first = c1;
    this.second = c2;
  }

  @Override
  public final Object execute(Object c) {
    switch (kind) {
      case 0: {
        // Inserts the recording and returns its row id, or -1 when nothing was inserted.
        SQLiteConnection db = (SQLiteConnection) c;
        // For kind 0, first is a SoundEventItem built from a database, whose context field holds
        // the recording-data insert adapter.
        Object adapter = ((SoundEventItem) first).context;
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT
        // id; any other id is inserted as given.
        SQLiteStatement insertStmt = db.prepare("INSERT OR ABORT INTO `recording_data` (`id`,`saved_time`,`duration`,`notification_id`,`sound_event_id`,`sound_event_label_id`,`sound_event_name`,`audio_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)");
        try {
          ((EntityInsertAdapter) adapter).bind(insertStmt, second);
          insertStmt.step();
        } finally {
          insertStmt.close();
        }
        // changes() reports the rows changed by the last statement on this connection. A count of
        // 0 gives -1; otherwise last_insert_rowid() supplies the new row's id.
        SQLiteStatement changesStmt = db.prepare("SELECT changes()");
        long changes;
        try {
          changesStmt.step();
          changes = changesStmt.getLong(0);
        } finally {
          changesStmt.close();
        }
        long rowId;
        if ((int) changes == 0) {
          rowId = -1L;
        } else {
          SQLiteStatement rowIdStmt = db.prepare("SELECT last_insert_rowid()");
          try {
            rowIdStmt.step();
            rowId = rowIdStmt.getLong(0);
          } finally {
            rowIdStmt.close();
          }
        }
        return rowId;
      }
      case 1:
        ((EntityInsertAdapter) ((SoundEventDao) this.first).insertAdapter).insert((SQLiteConnection) c, this.second);
        return null;
      case 2:
        ((EntityInsertAdapter) ((SessionDao) this.first).insertAdapter).insert((SQLiteConnection) c, this.second);
        return null;
      case 3:
        ((EntityInsertAdapter) ((CharLookup) this.first).insertAdapter).insert((SQLiteConnection) c, this.second);
        return null;
      case 4:
        ((EntityInsertAdapter) ((RecentSearchDao) this.first).insertAdapter).insert((SQLiteConnection) c, this.second);
        return null;
      case 5:
        ((EntityInsertAdapter) ((TranscriptDao) this.first).insertAdapter).insert((SQLiteConnection) c, this.second);
        return null;
      default:
        // first is the text to append and second the uuid; a null uuid matches no row. In SQLite,
        // || with NULL on either side gives NULL, so a null first or an existing NULL transcript
        // leaves the column NULL.
        SQLiteStatement _stmt = ((SQLiteConnection) c).prepare("UPDATE transcripts SET transcript = transcript || ? WHERE uuid=?");
        try {
          if (this.first == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindText(1, (String) this.first);
          }
          if (this.second == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, (String) this.second);
          }
          _stmt.step();
        } finally {
          _stmt.close();
        }
        return null;
    }
  }
}
