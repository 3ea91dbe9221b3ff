package unnamed;

/**
 * Task AnalyticsHelper posts to a service host's handler (kind 17): the wrapped task runs there.
 */
public final class MainThreadTask implements Runnable {
    private final int kind;
    public final Object host;
    public final Object task;

    public MainThreadTask(Object host, Object task, int kind) {
        this.kind = kind;
        this.host = host;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                ((Runnable) task).run();
                return;
            default:
                return;
        }
    }
}
