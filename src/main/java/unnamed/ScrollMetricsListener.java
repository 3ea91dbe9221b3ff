/*
 * Keeps one start time, negative while no scroll is running, set on the first non-idle state and
 * cleared when the idle state ends that span.
 */
package unnamed;

import android.os.SystemClock;
import androidx.recyclerview.widget.RecyclerView;

/** Times each scroll of a list, from leaving idle to coming back to idle, and logs it. */
public final class ScrollMetricsListener extends RecyclerView.OnScrollListener {
  private final MetricsLogger metricsLogger;
  private final ScrollTraceTag traceTag;
  private long scrollStartMillis = -1L;

  public ScrollMetricsListener(MetricsLogger metricsLogger, ScrollTraceTag traceTag) {
    this.metricsLogger = metricsLogger;
    this.traceTag = traceTag;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      // Dragging then settling keeps the first start, so a drag and its fling count as one scroll.
      if (scrollStartMillis < 0L) {
        scrollStartMillis = SystemClock.elapsedRealtime();
      }
    } else if (scrollStartMillis >= 0L) {
      if (metricsLogger != null) {
        // Start at 1000 ms elapsed, idle at 1450 ms: logs 450.
        metricsLogger.logTrace(traceTag, SystemClock.elapsedRealtime() - scrollStartMillis);
      }
      scrollStartMillis = -1L;
    }
  }
}
