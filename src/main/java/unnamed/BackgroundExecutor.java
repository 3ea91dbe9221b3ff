package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short tasks off the calling thread, one after another on a shared background thread. */
public final class BackgroundExecutor {
  private static final ExecutorService EXECUTOR =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "BackgroundExecutor");
            thread.setDaemon(true);
            return thread;
          });

  private BackgroundExecutor() {}

  public static void execute(Runnable task) {
    EXECUTOR.execute(task);
  }
}
