package unnamed;

/**
 * Queued database writes: TimelineViewModel's timeline event (kind 4) and SavingController's
 * session (kind 9). The session DAO's call is not in the tree.
 */
public final class PairRunnable implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object value;

    public PairRunnable(Object dao, Object value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((TimelineDao) dao).insert((TimelineEvent) value);
                return;
            default:
                return;
        }
    }
}
