/*
 * Contract of a trace span: its parent, names, owning thread, id and contexts, plus ending it and
 * creating a child.
 */
package unnamed;

import java.util.UUID;

public interface TraceSpan extends ClosableTrace {

    TraceSpan getParent();

    String getName();

    String getDescription();

    Thread getThread();

    UUID getTraceId();

    TraceContext getContext();

    TraceContext getRootContext();

    void end();

    /**
     * In this code SkipTrace throws here, while MissingRootTrace returns a new MissingRootTrace.
     */
    TraceSpan newChild(String desc, TraceContext context, ScheduledExecutor executor);
}
