package unnamed;

import java.util.WeakHashMap;

/**
 * Stands in for the tracing library's thread-state helpers (the code's TraceUtil): which span is
 * current on the calling thread. The current span lives in Tracing's per-thread slot.
 */
public final class TraceUtil {

  /** Spans whose cause has been recorded, weakly keyed so ended spans can go. */
  public static final WeakHashMap cache = new WeakHashMap();

  /** The calling thread's trace state; the current span itself is kept per thread by Tracing. */
  private static final ScheduledExecutor THREAD_STATE = new ScheduledExecutor() {};

  private TraceUtil() {}

  public static ScheduledExecutor executor() {
    return THREAD_STATE;
  }

  /** The calling thread's current span, or null when none is set. */
  public static <T> T currentTrace() {
    return Tracing.currentSpan();
  }

  /** Makes span current on the calling thread and returns the span it replaces. */
  public static <T> T setCurrentTrace(ScheduledExecutor state, Object span) {
    return Tracing.setCurrentSpan(span);
  }
}
