/*
 * Room insert adapter that writes one BiasWordLog into bias_word_log, binding its four fields to
 * the statement's positional parameters in column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class BiasWordLogInserter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the insert rather than replace the row.
        return "INSERT OR ABORT INTO `bias_word_log` (`text`,`is_triggered_by`,`event_time`,`julian_day`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        BiasWordLog biasWordLog = (BiasWordLog) entity;
        String str = biasWordLog.text;
        // A null text is bound as SQL NULL instead of being passed to bindText.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, str);
        }
        statement.bindLong(2, ResponseStoreHolder.toLongValue(biasWordLog.isTriggeredBy));
        statement.bindLong(3, biasWordLog.eventTime);
        statement.bindLong(4, biasWordLog.julianDay);
    }

    public BiasWordLogInserter() {}
}
