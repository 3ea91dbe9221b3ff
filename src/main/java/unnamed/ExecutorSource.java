package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Entry point for the application-wide scheduled executor. ClearcutLoggerSystem's worker asks for
 * it as LoggingComponent.scheduledExecutor().
 */
public interface ExecutorSource extends LoggingComponent {

  ScheduledExecutorService getScheduledExecutor();

  @Override
  default ScheduledExecutorService scheduledExecutor() {
    return getScheduledExecutor();
  }
}
