/*
 * Room insert adapter that binds a RecentSearch to the recent_search insert, with null strings
 * bound as SQL NULL.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class RecentSearchInserter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) writes NULL instead of an id of 0, so a fresh RecentSearch never stores id
        // 0. OR REPLACE overwrites any row the insert conflicts with instead of failing.
        return "INSERT OR REPLACE INTO `recent_search` (`id`,`time`,`timezone`,`query_text`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        // Parameters bind in column order: id, time, timezone, query_text.
        RecentSearch recentSearch = (RecentSearch) entity;
        statement.bindLong(1, recentSearch.id);
        statement.bindLong(2, recentSearch.time);
        String timezone = recentSearch.timezone;
        if (timezone == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, timezone);
        }
        String queryText = recentSearch.queryText;
        if (queryText == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, queryText);
        }
    }

    public RecentSearchInserter() {}
}
