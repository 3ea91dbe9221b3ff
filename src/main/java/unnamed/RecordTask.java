package unnamed;

/**
 * TranscriptSession's queued insert of a transcript record (kind 15). The DAO call is not in the
 * tree.
 */
public final class RecordTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object record;

    public RecordTask(Object dao, Object record, int kind, Object unused) {
        this.kind = kind;
        this.dao = dao;
        this.record = record;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // Inserts the record through the transcripts DAO's insert adapter.
                TranscriptDao transcriptDao = (TranscriptDao) dao;
                androidx.room.util.DBUtil.performBlocking(
                        (androidx.room.RoomDatabase) transcriptDao.database, false, true,
                        connection -> {
                            ((androidx.room.EntityInsertAdapter) transcriptDao.insertAdapter)
                                    .insert((androidx.sqlite.SQLiteConnection) connection, record);
                            return null;
                        });
                return;
            }
            default:
                return;
        }
    }
}
