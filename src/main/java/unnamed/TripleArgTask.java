package unnamed;

/**
 * ResultSelectionHandler's queued save of a recent search (kind 19). The DAO call is not in the
 * tree.
 */
public final class TripleArgTask implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object time;
    public final Object text;

    public TripleArgTask(Object dao, Object time, Object text, int kind, int[] unused) {
        this.kind = kind;
        this.dao = dao;
        this.time = time;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
