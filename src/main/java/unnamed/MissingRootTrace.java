/*
 * Stands in as a trace when no root trace exists, naming itself "<missing root>:" plus the
 * description and merging the given context with RootContext.SAMPLED. A root-level instance
 * carries a cause given by the caller. Children made through newChild or newChildWithFlag inherit
 * the parent's cause plus a flag saying whether to propagate it.
 */
package unnamed;

import java.util.UUID;
import java.util.WeakHashMap;

public final class MissingRootTrace extends AbstractTrace implements Trace2 {

    private final Exception cause;

    /**
     * False for instances from the first constructor; for children it is decided in
     * newChildWithFlag.
     */
    private final boolean propagateCause;

    public MissingRootTrace(UUID sid, String id, String desc, TraceContext context, Exception cause, ScheduledExecutor executor) {
        super("<missing root>:".concat(desc), sid, id, TraceContext.merge(context, RootContext.SAMPLED), executor);
        this.cause = cause;
        this.propagateCause = false;
    }

    public MissingRootTrace(String desc, Trace2 parent, TraceContext context, boolean propagateCause, ScheduledExecutor executor) {
        super("<missing root>:".concat(desc), parent, TraceContext.merge(context, RootContext.SAMPLED), executor);
        this.cause = parent.getCause();
        this.propagateCause = propagateCause;
    }

    @Override
    public Exception getCause() {
        return cause;
    }

    @Override
    public TraceSpan newChildWithFlag(String desc, TraceContext context, boolean traceableFlag, ScheduledExecutor executor) {
        if (traceableFlag && !propagateCause) {
            WeakHashMap cache = TraceUtil.cache;
        }
        // Reduces to traceableFlag || propagateCause, e.g. flag false on a propagating parent
        // still gives true, and only false with false gives false.
        boolean propCause = (traceableFlag && !propagateCause) || propagateCause;

        return new MissingRootTrace(desc, this, context, propCause, executor);
    }

    @Override
    public TraceContext getRootContext() {
        // Reports the plain ROOT context, not the SAMPLED one merged into this trace.
        return RootContext.ROOT;
    }

    @Override
    public void end() {
    }

    @Override
    public TraceSpan newChild(String desc, TraceContext context, ScheduledExecutor executor) {
        WeakHashMap cache = TraceUtil.cache;
        // newChild always passes true, so every child built this way propagates the cause.
        return newChildWithFlag(desc, context, true, executor);
    }
}
