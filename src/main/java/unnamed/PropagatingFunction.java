/*
 * Synchronous counterpart of PropagatingAsyncFunction: applies the wrapped Function with the
 * captured span as the current trace and puts the previous trace back in finally.
 */
package unnamed;
import com.google.common.base.Function;
import com.google.common.base.Throwables;

public final class PropagatingFunction implements Function {

    final Function function;

    final TraceSpan span;

    public PropagatingFunction(TraceSpan span, Function invocationHandler) {
        this.span = span;
        this.function = invocationHandler;
    }

    @Override
    public final Object apply(Object obj) {
        ScheduledExecutor exe = TraceUtil.executor();
        TraceSpan trace = TraceUtil.setCurrentTrace(exe, span);
        try {
            return this.function.apply(obj);
        } catch (Throwable t) {
            // Checked throwables leave wrapped in RuntimeException; unchecked ones are rethrown as
            // they are.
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
