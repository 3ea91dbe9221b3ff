/*
 * Runs an AsyncFunction with a captured TraceSpan installed as the current trace, and restores
 * whichever trace was current before, even on failure.
 */
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.base.Throwables;

public final class PropagatingAsyncFunction implements AsyncFunction {

    final AsyncFunction function;

    final TraceSpan span;

    public PropagatingAsyncFunction(TraceSpan span, AsyncFunction asyncFunction) {
        this.span = span;
        this.function = asyncFunction;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws Exception {
        ScheduledExecutor exe = TraceUtil.executor();
        // setCurrentTrace returns the trace it replaced, which the finally block puts back.
        TraceSpan trace = TraceUtil.setCurrentTrace(exe, span);
        try {
            ListenableFuture result = function.apply(obj);
            // A null result becomes an IllegalStateException, which passes through the catch below
            // unchanged.
            if (result == null) {
                throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
            }
            return result;

        } catch (Throwable t) {
            // Guava's Throwables.propagate rethrows unchecked throwables as they are and wraps
            // checked ones in RuntimeException, so the throw after it is never reached.
            Throwables.propagate(t);
            throw t;
        } finally {
            TraceUtil.setCurrentTrace(exe, trace);
        }
    }

    @Override
    public String toString () {
        return "propagating=[" + function + "]";
    }
}
