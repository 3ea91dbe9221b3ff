/*
 * Writes a Transcript into the transcripts table. createQuery gives the statement and bind maps
 * each field of one Transcript to its placeholder. Because of OR ABORT, a constraint conflict
 * fails the insert instead of replacing a row.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class TranscriptInsertAdapter extends EntityInsertAdapter {
  public TranscriptInsertAdapter() {
    super();
  }

  @Override
  public final java.lang.String createQuery() {
    // There are thirteen columns, with id second rather than first. Bind positions 1 to 13 below
    // follow this order.
    return "INSERT OR ABORT INTO `transcripts` (`transcript`,`id`,`uuid`,`name`,`duration_millis`,`time`,`julian_day`,`time2445`,`timezone`,`starred`,`segment_uuid`,`is_temporary`,`direction`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SQLiteStatement stmt, java.lang.Object valueBase) {
    Transcript value = (Transcript) valueBase;
    final java.lang.String _tmp = value.transcript;
    if (_tmp == null) {
      // Every nullable string is bound as SQL NULL when it is null, rather than as an empty
      // string.
      stmt.bindNull(1);
    } else {
      stmt.bindText(1, _tmp);
    }
    // Records built by the constructors keep id 0, which nullif stores as NULL instead of 0.
    stmt.bindLong(2, value.id);
    final java.lang.String _tmp_1 = value.uuid;
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindText(3, _tmp_1);
    }
    final java.lang.String _tmp_2 = value.name;
    if (_tmp_2 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindText(4, _tmp_2);
    }
    // The duration, time and day number are the values derived in TranscriptRecord's timed
    // constructor, bound unchanged.
    stmt.bindLong(5, value.durationMillis);
    stmt.bindLong(6, value.time);
    stmt.bindLong(7, value.julianDay);
    final java.lang.String _tmp_3 = value.time2445;
    if (_tmp_3 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindText(8, _tmp_3);
    }
    final java.lang.String _tmp_4 = value.timezone;
    if (_tmp_4 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindText(9, _tmp_4);
    }
    final int _tmp_5;
    // Booleans are stored as integers: true binds 1 and false binds 0. The same applies to
    // is_temporary below.
    _tmp_5 = value.starred ? 1 : 0;
    stmt.bindLong(10, _tmp_5);
    final java.lang.String _tmp_6 = value.segmentUuid;
    if (_tmp_6 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindText(11, _tmp_6);
    }
    final int _tmp_7;
    _tmp_7 = value.isTemporary ? 1 : 0;
    stmt.bindLong(12, _tmp_7);
    // Positions 1 and 13 come from fields declared on Transcript; positions 2 to 12 come from
    // TranscriptRecord.
    final java.lang.String _tmp_8 = value.direction;
    if (_tmp_8 == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindText(13, _tmp_8);
    }
  }
}
