package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the usage-metrics loggers (AccessibilityMetrics): each counted event is handed to every
 * registered logger in turn, as EventLoggerBase does for the ASR event logger.
 */
public class BaseMetricsLogger {
  public final List<Object> loggers = new CopyOnWriteArrayList<>();

  public BaseMetricsLogger(Context context) {
  }

  public final void register(Object logger) {
    loggers.add(logger);
  }

  public final void countEvent(ResultCallback2 event) {
    for (Object logger : loggers) {
      event.onResult(logger);
    }
  }
}
