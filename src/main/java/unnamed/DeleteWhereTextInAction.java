/*
 * Runs a single write on a connection. apply prepares sql, binds each string of args in list
 * order, binds count last, steps once, and closes the statement even when binding or stepping
 * throws.
 */
package unnamed;

import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds the given strings and a trailing count to a statement and runs it.
 */
public final class DeleteWhereTextInAction implements SqlFunction {
  public final String sql;
  public final List<java.lang.String> args;
  public final int index;
  public final int count;
  public DeleteWhereTextInAction(String sql, List<java.lang.String> args, int index, int count) {
    super();
    this.sql = sql;
    this.args = args;
    this.index = index;
    this.count = count;
  }

  @Override
  public final java.lang.Object apply(java.lang.Object object) {
    SQLiteStatement stmt = ((SQLiteConnection) object).prepare(sql);
    int field = index;
    List<java.lang.String> args = this.args;
    int count = this.count;
    try {
      int i = 1;
      if (args == null) {
        // A null list binds one NULL at position 1 and nothing else.
        stmt.bindNull(i);
      } else {
        for (java.lang.String arg : args) {
          if (arg == null) {
            stmt.bindNull(i);
          } else {
            stmt.bindText(i, arg);
          }
          i += 1;
        }
      }
      // count goes to position index + 1, so index must equal the number of string placeholders.
      // With args ["a", "b"] and index 2, the strings fill positions 1 and 2 and count fills
      // position 3.
      stmt.bindLong(field + 1, count);
      stmt.step();
    } finally {
      stmt.close();
    }
    // Always returns null, so callers get no row count back.
    return null;
  }
}
