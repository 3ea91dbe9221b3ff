package unnamed;

/**
 * TranscriptRepository's work for a request, run on its executor (kind 4); the task completion
 * source is handed back to the caller. Its body is not in the tree.
 */
public final class ggq implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object request;
    public final Object source;

    public ggq(Object owner, Object request, Object source, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
