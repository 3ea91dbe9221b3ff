package unnamed;

import android.content.Context;

/**
 * Base of the usage-metrics loggers (AccessibilityMetrics): each counted event is handed to every
 * registered logger, as EventLoggerBase does for the ASR event logger.
 */
public class BaseMetricsLogger extends EventLoggerBase {

  public BaseMetricsLogger(Context context) {
  }

  public final void countEvent(ResultCallback2 event) {
    logEvent(event);
  }
}
