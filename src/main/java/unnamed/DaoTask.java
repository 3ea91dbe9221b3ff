package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * A write on the transcript table, run on the repository's executor. Kind 20 deletes every stored
 * transcript (the settings screen's "delete all"), through the same query as ScribeQuery kind 8.
 */
public final class DaoTask implements Runnable {
    private final TranscriptDao dao;
    private final int kind;

    public DaoTask(TranscriptDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                DBUtil.performBlocking((RoomDatabase) dao.database, false, true, new ScribeQuery(8));
                return;
            default:
                return;
        }
    }
}
