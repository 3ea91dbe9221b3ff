package unnamed;

/**
 * BiasWordController's queued save of a word list (kind 6). The DAO call is not in the tree.
 */
public final class WordListTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object words;
    public final Object bias;

    public WordListTask(Object dao, Object words, Object bias, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.words = words;
        this.bias = bias;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 6: nothing in the build constructs it (its only caller, scribe.ui.bias.BiasWordController, is kept out).
                return;
        }
    }
}
