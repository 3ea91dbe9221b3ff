package unnamed;

/**
 * FastScroller's hide timer (kind 16). Its body is not in the tree.
 */
public final class HideRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public HideRunnable(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 16: nothing in the build constructs it (its only caller, FastScroller, is kept out).
                return;
        }
    }
}
