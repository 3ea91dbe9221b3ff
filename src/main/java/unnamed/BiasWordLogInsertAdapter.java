/*
 * Writes a BiasWordLog into the bias_word_log table, binding text, trigger type, event time and
 * day number to the four placeholders in that order; no id is bound.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class BiasWordLogInsertAdapter extends EntityInsertAdapter {
  public BiasWordLogInsertAdapter() {
    super();
  }

  @Override
  public final java.lang.String createQuery() {
    // INSERT OR ABORT makes a constraint conflict fail this statement with an error instead of
    // replacing the existing row.
    return "INSERT OR ABORT INTO `bias_word_log` (`text`,`is_triggered_by`,`event_time`,`julian_day`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(SQLiteStatement stmt, java.lang.Object valueBase) {
    BiasWordLog value = (BiasWordLog) valueBase;
    final java.lang.String _tmp = value.text;
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindText(1, _tmp);
    }
    // Converted with the same DimensionUtils.toStorageValue used for bias word types.
    stmt.bindLong(2, DimensionUtils.toStorageValue(value.isTriggeredBy));
    stmt.bindLong(3, value.eventTime);
    stmt.bindLong(4, value.julianDay);
  }
}
