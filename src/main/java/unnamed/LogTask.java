package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Runs a task for AppUtils.logAsync on the given executor (kind 1) and completes the future with
 * its outcome. The caller's trace span is carried along; nothing in the tree re-enters it here.
 */
public final class LogTask implements Runnable {
    private final int kind;
    public final SettableFuture future;
    public final Object span;
    public final Runnable task;

    public LogTask(SettableFuture future, Object span, Runnable task, int kind) {
        this.kind = kind;
        this.future = future;
        this.span = span;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                try {
                    task.run();
                    future.set(null);
                } catch (RuntimeException e) {
                    future.setException(e);
                }
                return;
            default:
                return;
        }
    }
}
