package unnamed;

/**
 * NetworkConnectionChecker's scheduled check (kind 10). Its body is not in the tree.
 */
public final class CheckerRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public CheckerRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
