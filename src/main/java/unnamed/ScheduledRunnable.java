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
                // Kind 15: gRPC's reconnect task, made only by SwitchRunnable2 kind 11, which nothing constructs (the build uses the grpc library).
                return;
        }
    }
}
