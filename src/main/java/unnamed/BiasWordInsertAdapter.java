package unnamed;

final class BiasWordInsertAdapter extends InsertAdapter {
  public BiasWordInsertAdapter() {
    super();
  }

  @Override
  public final java.lang.String createSql() {
    // nullif turns an id of 0 into NULL, so a new BiasWord is inserted without a chosen id. OR
    // ABORT stops the statement on a conflict.
    return "INSERT OR ABORT INTO `bias_word` (`id`,`text`,`biasWordType`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(SqlStatement stmt, java.lang.Object valueBase) {
    BiasWord value = (BiasWord) valueBase;
    stmt.bindLong(1, value.id);
    final java.lang.String _tmp = value.text;
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    // ScribeQuery reads this value back through fromStorageValue.
    stmt.bindLong(3, DimensionUtils.toStorageValue(value.biasWordType));
  }
}
