package unnamed;

/**
 * Delayed task DispatchRunnable posts for each banner preference with its position and argument
 * (kind 0). Its body is not in the tree.
 */
public final class DelayedBannerTask implements Runnable {
    private final int kind;
    public final Object index;
    public final Object argument;
    public final Object preference;
    public final Object source;

    public DelayedBannerTask(Object index, Object argument, Object preference, Object source, int kind) {
        this.kind = kind;
        this.index = index;
        this.argument = argument;
        this.preference = preference;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kind 0: posted only by DispatchRunnable kind 5, which nothing builds.
                return;
        }
    }
}
