/*
 * Writes a RecentSearch into recent_search, binding id, time, timezone and query text in that
 * order; null strings are bound as SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class RecentSearchInsertAdapter extends EntityInsertAdapter {
  public RecentSearchInsertAdapter() {
    super();
  }

  @Override
  public final java.lang.String createQuery() {
    // OR REPLACE makes a row that conflicts on a unique key replace the existing row instead of
    // failing. nullif turns an id of 0 into NULL.
    return "INSERT OR REPLACE INTO `recent_search` (`id`,`time`,`timezone`,`query_text`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(SQLiteStatement stmt, java.lang.Object valueBase) {
    RecentSearch value = (RecentSearch) valueBase;
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.time);
    final java.lang.String _tmp = value.timezone;
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindText(3, _tmp);
    }
    final java.lang.String _tmp_1 = value.queryText;
    if (_tmp_1 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindText(4, _tmp_1);
    }
  }
}
