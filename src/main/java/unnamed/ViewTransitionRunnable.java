package unnamed;

/**
 * End step of a fragment transition animated back to its start (kind 4). Its body is not in the
 * tree.
 */
public final class ViewTransitionRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object container;

    public ViewTransitionRunnable(Object owner, Object container, int kind, byte[] unused) {
        this.kind = kind;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 4: nothing in the build constructs it (its only caller, TransitionRunnable, is kept out).
                return;
        }
    }
}
