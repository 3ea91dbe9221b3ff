package unnamed;

import java.util.concurrent.ExecutorService;

/** Holds the executor that BackgroundTask kind 6 submits a ServiceMessage to. */
public class TaskHolder {
  public final ExecutorService service;

  public TaskHolder(ExecutorService service) {
    this.service = service;
  }
}
