package unnamed;

/**
 * ScrollListener's posted step (kind 18). Its body is not in the tree.
 */
public final class ggh implements Runnable {
    private final int kind;
    public final Object owner;

    public ggh(Object owner, int kind) {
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
