package unnamed;

/**
 * Queued rename of a bias word (kind 2, from BiasWordListFragment and BiasWordsFragment): the rows
 * of the type (an int, as BiasWord keeps it) with the old text get the new text.
 */
public final class UpdateWordTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object oldText;
    public final Object newText;
    public final Object type;

    public UpdateWordTask(Object dao, Object oldText, Object newText, Object type, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.oldText = oldText;
        this.newText = newText;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // BiasWordsFragment hands a WordDao, BiasWordListFragment a TranscriptDao: both of
                // the same database.
                Object database =
                        dao instanceof WordDao ? ((WordDao) dao).database : ((TranscriptDao) dao).database;
                androidx.room.util.DBUtil.performBlocking(
                        (androidx.room.RoomDatabase) database, false, true,
                        connection -> {
                            androidx.sqlite.SQLiteStatement statement =
                                    ((androidx.sqlite.SQLiteConnection) connection).prepare(
                                            "UPDATE bias_word SET text = ? WHERE text = ? AND biasWordType = ?");
                            try {
                                statement.bindText(1, (String) newText);
                                statement.bindText(2, (String) oldText);
                                statement.bindLong(3, DimensionUtils.toStorageValue((Integer) type));
                                statement.step();
                            } finally {
                                statement.close();
                            }
                            return null;
                        });
                return;
            default:
                return;
        }
    }
}
