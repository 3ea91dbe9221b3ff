package unnamed;

/**
 * Posted steps of RefreshTranscriptionController (kind 18), ScribeBottomAppBarController (19, and
 * 5 on its action handler) and PostingHelper's refresh task (14). Their bodies are not in the
 * tree.
 */
public final class IndexedRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public IndexedRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public IndexedRunnable(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Unreached: ScribeBottomAppBarController (5, 19), PostingHelper (14) kept out; RefreshTranscriptionController (18) never made.
                return;
        }
    }
}
