package unnamed;

/**
 * BiasWordController's queued insert of a bias word (kind 10). The DAO call is not in the tree.
 */
public final class InsertRunnable implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object entity;

    public InsertRunnable(Object dao, Object entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 10: nothing in the build constructs it (its only caller, ui/bias/BiasWordController, is kept out).
                return;
        }
    }
}
