package unnamed;

/**
 * Queued rename of a bias word (kind 2, from BiasWordListFragment and BiasWordsFragment). The DAO
 * call is not in the tree.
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
            default:
                return;
        }
    }
}
