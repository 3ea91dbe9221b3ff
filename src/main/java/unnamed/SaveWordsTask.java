package unnamed;

/**
 * BiasWordMatcher's queued save of a word list (kind 11). The DAO call is not in the tree.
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
            default:
                return;
        }
    }
}
