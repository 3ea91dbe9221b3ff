package unnamed;

/**
 * Posted calls of ScrollStateListener2 (kind 3), SnapRecyclerView's recheck (kind 2) and the
 * type-back animation's text flow update (kind 1). Their bodies are not in the tree.
 */
public final class DelayedCall implements Runnable {
    private final int kind;
    public final Object owner;

    public DelayedCall(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Nothing builds a SnapRecyclerView (2, 3) or a TypeBackAnimatorListener (1).
                return;
        }
    }
}
