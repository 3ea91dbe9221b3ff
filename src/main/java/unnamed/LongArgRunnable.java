package unnamed;

/**
 * SavingController's cleanup of transcripts older than the retention (kind 6). The DAO call is
 * not in the tree.
 */
public final class LongArgRunnable implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object value;

    public LongArgRunnable(Object dao, Object value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 6: nothing in the build constructs it (its only caller, scribe/SavingController, is kept out).
                return;
        }
    }
}
