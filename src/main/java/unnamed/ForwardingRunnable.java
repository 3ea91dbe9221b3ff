package unnamed;

/**
 * ForwardingTouchListener's tap (kind 17) and long-press (kind 18) timers. Their bodies are not
 * in the tree.
 */
public final class ForwardingRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public ForwardingRunnable(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kinds 17 and 18: nothing in the build constructs it (its only caller, ForwardingTouchListener, is kept out).
                return;
        }
    }
}
