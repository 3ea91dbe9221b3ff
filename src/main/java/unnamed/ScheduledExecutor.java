package unnamed;

/**
 * The context work is scheduled under: in the tracing code, the calling thread's trace state
 * (TraceUtil.executor()), which new spans are bound to; the speech builders hold one beside their
 * executors. No caller asks anything of it directly.
 */
public interface ScheduledExecutor {}
