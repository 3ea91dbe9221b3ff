package unnamed;

/**
 * Runnables picked by kind.
 *
 * <ul>
 *   <li>0: ScribeBottomAppBarController's step after its input bar is hidden.
 * </ul>
 * Its body is not in the tree. (The custom-sounds detector's delayed task after a detection is
 * TaskRunnable kind 5.)
 */
public final class IndexedTask implements Runnable {
    private final int kind;
    public final Object owner;

    public IndexedTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 0: nothing in the build constructs it (its only builder of that kind, ScribeBottomAppBarController, is kept out).
                return;
        }
    }
}
