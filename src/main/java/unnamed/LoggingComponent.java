package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Entry point the clearcut log-sending worker reads its executor from. */
public interface LoggingComponent {

  ScheduledExecutorService scheduledExecutor();
}
