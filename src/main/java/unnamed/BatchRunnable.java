package unnamed;

/**
 * Runnable a ClearcutLogger request builder carries for a batched log request (kind 1). Its body
 * is not in the tree.
 */
public final class BatchRunnable implements Runnable {
    private final int kind;
    public final Object request;

    public BatchRunnable(Object request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 1: its only caller, ClearcutLogger, is kept out of the build.
                return;
        }
    }
}
