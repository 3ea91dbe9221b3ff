package unnamed;

/**
 * ScribeBottomBarController's posted step (kind 10). Its body is not in the tree.
 */
public final class ViewTask implements Runnable {
    private final int kind;
    public final Object owner;

    public ViewTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 10: nothing in the build constructs it (its only caller, ScribeBottomBarController, is kept out).
                return;
        }
    }
}
