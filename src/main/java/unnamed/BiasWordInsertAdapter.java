/*
 * Writes a BiasWord into the bias_word table. createQuery supplies the insert statement, and bind
 * fills its three placeholders from one object in the column order id, text, type.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

final class BiasWordInsertAdapter extends EntityInsertAdapter {
  public BiasWordInsertAdapter() {
    super();
  }

  @Override
  public final java.lang.String createQuery() {
    // nullif(?, 0) sends an id of 0 as NULL, so an object still holding the default id does not
    // insert the literal key 0.
    return "INSERT OR ABORT INTO `bias_word` (`id`,`text`,`biasWordType`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(SQLiteStatement stmt, java.lang.Object valueBase) {
    BiasWord value = (BiasWord) valueBase;
    stmt.bindLong(1, value.id);
    final java.lang.String _tmp = value.text;
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindText(2, _tmp);
    }
    // The type is stored through DimensionUtils.toStorageValue; ScribeQuery passes it through
    // fromStorageValue when reading rows back.
    stmt.bindLong(3, DimensionUtils.toStorageValue(value.biasWordType));
  }
}
