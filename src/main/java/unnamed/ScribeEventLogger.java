package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Where AccessibilityMetrics sends its event logs: logTemplate is the EventLog every event starts
 * from, eventLogger with logSource uploads a batch, and executor runs the deferred uploads.
 */
public final class ScribeEventLogger {
  public ggt logTemplate;
  public ClearcutConstants eventLogger;
  public LogContexts logSource;
  public ScheduledExecutorService executor;
}
