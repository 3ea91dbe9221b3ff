package unnamed;

public final class PropagatingAsyncFunction implements har {

    final har function;

    final TraceSpan span;

    public PropagatingAsyncFunction(TraceSpan span, har asyncFunction) {
        this.span = span;
        this.function = asyncFunction;
    }

    @Override
    public final hbv a(Object obj) throws Throwable {
        ScheduledExecutor exe = TraceUtil.executor();
        // Makes span current for the call and keeps the previous trace, so finally restores it
        // even when the function throws.
        TraceSpan trace = TraceUtil.setCurrentTrace(exe, span);
        try {
            hbv result = function.a(obj);
            // A null future is turned into an error, so callers always receive a future.
            if (result == null) {
                throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
            }
            return result;

        } catch (Throwable t) {
            Exceptions.propagate(t);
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
