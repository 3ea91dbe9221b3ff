package unnamed;

/**
 * gRPC subchannel reconnect task (kind 15). Its body is not in the tree.
 */
public final class ScheduledRunnable implements Runnable {
    private final int kind;
    public final Object owner;

    public ScheduledRunnable(Object owner, int kind, Object unused) {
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
