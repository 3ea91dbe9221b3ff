// Stands in for the tracing library's current-trace accessor: each thread has at most one current
// span (a TraceSpan), which code captures before handing work to another thread
// (AppUtils.logAsync). Typed by the caller, so this stand-in builds before the trace classes do.
package unnamed;

public final class Tracing {
  private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

  private Tracing() {
  }

  /** The calling thread's current span, or null when no trace is active. */
  @SuppressWarnings("unchecked")
  public static <T> T currentSpan() {
    return (T) CURRENT.get();
  }

  /** Makes span current on the calling thread and returns the span it replaces. */
  @SuppressWarnings("unchecked")
  public static <T> T setCurrentSpan(Object span) {
    T previous = (T) CURRENT.get();
    CURRENT.set(span);
    return previous;
  }
}
