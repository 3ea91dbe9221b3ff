/*
 * Thread pool with no core threads, no upper bound and a direct hand-off queue: a task runs on an
 * idle thread or a new one, and threads idle for 60 seconds end. afterExecute turns a task's
 * failure into a RuntimeException thrown on the worker thread, and close hands shutdown to
 * TableInfoFormatter.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AutoShutdownExecutor extends ThreadPoolExecutor implements AutoCloseable {

    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    public AutoShutdownExecutor(ThreadFactory factory) {
        // SynchronousQueue holds no tasks, so with a maximum of Integer.MAX_VALUE threads a
        // submitted task never waits in a queue.
        super(0, Integer.MAX_VALUE, 60L, KEEP_ALIVE_UNIT, new SynchronousQueue(), factory);
    }

    public AutoShutdownExecutor() {
        super(0, Integer.MAX_VALUE, 60L, KEEP_ALIVE_UNIT, new SynchronousQueue());
    }

    // Surfaces failures of submitted futures, which the pool would otherwise swallow.
    @Override
    public final void afterExecute(Runnable command, Throwable t) {
        super.afterExecute(command, t);
        if (t == null) {
            Future future = command instanceof Future ? (Future) command : null;
            if (future != null) {
                try {
                    // A cancelled future would throw CancellationException from get, so it is
                    // skipped.
                    if (!future.isCancelled()) {
                        // The task has already finished here, so get returns without blocking and
                        // only surfaces a stored failure.
                        future.get();
                    }
                } catch (ExecutionException ee) {
                    t = ee.getCause();
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag instead of dropping it.
                    Thread.currentThread().interrupt();
                }
            }
        }

        if (t != null) {
            // Thrown on the worker thread, so it reaches that thread's uncaught-exception
            // handling.
            throw new RuntimeException(t);
        }
    }

    @Override
    public final void close() {
        TableInfoFormatter.shutdown(this);
    }
}
