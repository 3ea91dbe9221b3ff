/*
 * Idle handler that, on the main queue's next idle moment, schedules a TaskCallable 7000 ms later;
 * returning false removes it, so it fires once.
 */
package unnamed;

import android.os.MessageQueue;

import java.util.concurrent.TimeUnit;

public final class IdleScheduler implements MessageQueue.IdleHandler {
  public final DeferredExecutor service;

  public IdleScheduler(DeferredExecutor service) {
    this.service = service;
  }

  @Override
  public final boolean queueIdle() {
    DeferredExecutor executor = this.service;

    var task = new TaskCallable(executor, 8);
    executor.scheduler.schedule(task, 7000L, TimeUnit.MILLISECONDS);
    return false;
  }
}
