/*
 * A single shared no-op trace named "<skip trace>", whose random id is made once when the class
 * loads; end does nothing and it refuses children.
 */
package unnamed;

import java.util.UUID;

public final class SkipTrace extends AbstractTrace {

    public static final SkipTrace noTrace = new SkipTrace(UUID.randomUUID());

    private SkipTrace(UUID sid) {
        super("<skip trace>", sid, TraceIds.shortId(sid), RootContext.ROOT, TraceUtil.executor());
    }

    @Override
    public TraceContext getRootContext() {
        return RootContext.ROOT;
    }

    @Override
    public void end() {
    }

    @Override
    public TraceSpan newChild(String desc, TraceContext context, ScheduledExecutor executor) {
        // Every call throws, so callers have to check for noTrace before asking for a child.
        throw new IllegalStateException("Can't create child trace for no trace!");
    }
}
