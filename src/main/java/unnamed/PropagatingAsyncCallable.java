/*
 * Runs the wrapped callable with the captured span made current on the trace executor, and always
 * restores the trace that was current before, whether the call returns or throws; a null future is
 * rejected as an IllegalStateException.
 */
package unnamed;

import com.google.common.base.Throwables;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs the wrapped callable with the captured span as the current trace, then restores the
 * previous trace (as PropagatingAsyncFunction does for functions).
 */
public final class PropagatingAsyncCallable implements AsyncCallable {

    final AsyncCallable callable;

    final TraceSpan span;

    final int kind;

    public PropagatingAsyncCallable(TraceSpan span, AsyncCallable callable, int kind) {
        this.span = span;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture call() throws Exception {
        ScheduledExecutor exe = TraceUtil.executor();
        // setCurrentTrace hands back the trace it replaced, which the finally block puts back.
        TraceSpan trace = TraceUtil.setCurrentTrace(exe, span);
        try {
            ListenableFuture result = callable.call();
            if (result == null) {
                throw new IllegalStateException("AsyncCallable should return a ListenableFuture instead of null.");
            }
            return result;
        } catch (Throwable t) {
            // Unchecked throwables leave unchanged here; a checked exception from the callable is
            // rethrown by the next line.
            Throwables.throwIfUnchecked(t);
            throw t;
        } finally {
            TraceUtil.setCurrentTrace(exe, trace);
        }
    }

    @Override
    public String toString() {
        return "propagating=[" + callable + "]";
    }
}
