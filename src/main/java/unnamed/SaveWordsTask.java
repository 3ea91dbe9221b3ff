/*
 * Runnable that, for kind 11, deletes from bias_word every row whose text is in the given list and
 * whose type matches, all inside one blocking Room call; other kinds do nothing.
 */
package unnamed;

/**
 * BiasWordMatcher's queued save of a word list (kind 11): the custom words screen hands it the
 * words checked for removal (or emptied), so the rows of that type with those texts go.
 */
public final class SaveWordsTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object words;
    public final Object type;

    public SaveWordsTask(Object dao, Object words, Object type, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.words = words;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11:
                // The flags ask for a writable connection (not read-only) inside a transaction, so
                // the deletes for all the words apply together.
                androidx.room.util.DBUtil.performBlocking(
                        (androidx.room.RoomDatabase) ((WordDao) dao).database, false, true,
                        connection -> {
                            // One statement is prepared and closed per word, and an empty list
                            // deletes nothing; words [a, b] run two deletes, each matched against
                            // the same type.
                            for (Object text : (java.util.List) words) {
                                androidx.sqlite.SQLiteStatement statement =
                                        ((androidx.sqlite.SQLiteConnection) connection).prepare(
                                                "DELETE FROM bias_word WHERE text = ? AND biasWordType = ?");
                                try {
                                    statement.bindText(1, (String) text);
                                    // The Integer type is turned into its stored form by
                                    // DimensionUtils.toStorageValue before binding, since the
                                    // column holds that form.
                                    statement.bindLong(2, DimensionUtils.toStorageValue((Integer) type));
                                    statement.step();
                                } finally {
                                    // Closing in finally releases the statement even when step
                                    // throws.
                                    statement.close();
                                }
                            }
                            return null;
                        });
                return;
            default:
                return;
        }
    }
}
