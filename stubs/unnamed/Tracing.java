// Stands in for the tracing library's current-trace accessor: each thread has at most one current
// span, which code captures before handing work to another thread (AppUtils.logAsync).
package unnamed;

public final class Tracing {
  private static final ThreadLocal<TraceSpan> CURRENT = new ThreadLocal<>();

  private Tracing() {
  }

  /** The calling thread's current span, or null when no trace is active. */
  public static TraceSpan currentSpan() {
    return CURRENT.get();
  }

  /** Makes span current on the calling thread and returns the span it replaces. */
  public static TraceSpan setCurrentSpan(TraceSpan span) {
    TraceSpan previous = CURRENT.get();
    CURRENT.set(span);
    return previous;
  }
}
