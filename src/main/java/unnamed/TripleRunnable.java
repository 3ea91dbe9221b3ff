package unnamed;

/**
 * SavingController's queued transcript search (kind 18). The DAO call is not in the tree.
 */
public final class TripleRunnable implements Runnable {
    private final int kind;
    public final Object dao;
    public final Object sessionId;
    public final Object text;

    public TripleRunnable(Object dao, Object sessionId, Object text, int kind, short[] unused) {
        this.kind = kind;
        this.dao = dao;
        this.sessionId = sessionId;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 18: nothing in the build constructs it (its only caller, SavingController, is kept out).
                return;
        }
    }
}
