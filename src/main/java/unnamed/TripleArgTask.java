/*
 * Only kind 19 does anything. It builds a RecentSearch row from a Joda DateTime and a query
 * string, inserts it and then runs ScribeQuery(7) on the same connection, all in one blocking call
 * on the DAO's database. Every other kind returns at once.
 */
package unnamed;

/**
 * ResultSelectionHandler's queued save of a recent search (kind 19): the query (text) at its time
 * becomes a row of recent_search, which then keeps its ten newest rows.
 */
public final class TripleArgTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object time;
    public final Object text;

    /**
     * The int array is ignored; the constructor only stores its arguments, and the casts wait
     * until run.
     */
    public TripleArgTask(Object dao, Object time, Object text, int kind, int[] unused) {
        this.kind = kind;
        this.dao = dao;
        this.time = time;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                org.joda.time.DateTime when = (org.joda.time.DateTime) time;
                RecentSearch search = new RecentSearch();
                // Epoch milliseconds lose the zone, so the zone id is stored beside them; a
                // DateTime at 09:00 in +02:00 keeps both values.
                search.time = when.getMillis();
                search.timezone = when.getZone().getID();
                search.queryText = (String) text;
                // The call blocks the calling thread until both statements finish; the flags ask
                // for a writable connection inside a transaction.
                androidx.room.util.DBUtil.performBlocking(
                        (androidx.room.RoomDatabase) ((TranscriptDao) dao).database, false, true,
                        connection -> {
                            new RecentSearchInsertAdapter()
                                    .insert((androidx.sqlite.SQLiteConnection) connection, search);
                            // The query runs after the insert on the same connection, so it sees
                            // the new row.
                            return new ScribeQuery(7).apply(connection);
                        });
                return;
            }
            default:
                return;
        }
    }
}
