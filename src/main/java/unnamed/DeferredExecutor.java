/*
 * Buffers Runnables until markReady is called; from then on execute hands them straight to the
 * scheduler. The first task queued before that arms one trigger: an IdleScheduler on the main
 * looper when the flag Optional holds true, otherwise a TaskCallable scheduled 7000 ms later.
 * Separately, the constructor schedules a TaskCallable after 3000 ms, at once when the lifecycle
 * counter is already positive, or else on the first onActivityResumed callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.base.Supplier;
import com.google.common.base.Optional;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/** Holds submitted tasks until it is marked ready, then runs them on the scheduler. */
public final class DeferredExecutor implements Executor, ActivityCallbacks {
  private final ClientManager lifecycle;
  private final Provider flagSupplier;
  public final java.util.concurrent.ScheduledExecutorService scheduler;
  private final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue();
  private volatile boolean ready = false;
  private final AtomicBoolean flushRequested = new AtomicBoolean();

  public DeferredExecutor(java.util.concurrent.ScheduledExecutorService scheduler, ClientManager lifecycle, Provider flagSupplier) {
    this.scheduler = scheduler;
    this.lifecycle = lifecycle;
    this.flagSupplier = flagSupplier;
    var flags = lifecycle.counter;
    int key = ActivityCounter.KEY;
    // With a positive count no callbacks are registered, so onActivityResumed never runs for this
    // instance.
    if (flags.count.get() > 0) {
      scheduleFlush();
      return;
    }
    lifecycle.addCallbacks(this);
  }

  @Override
  public final void onActivityCreated(Activity activity) {}

  @Override
  public final void onActivityStarted(Activity activity) {}

  @Override
  public final void onActivityResumed(Activity activity) {
    // Unregistering first keeps later resumes from scheduling the 3000 ms task again.
    lifecycle.removeCallbacks(this);
    scheduleFlush();
  }

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void execute(Runnable runnable) {
    if (ready) {
      scheduler.execute(runnable);
      return;
    }
    pendingTasks.add(runnable);
    // Rechecks ready after enqueuing: if markReady drained the queue between the first check and
    // the add, this task would otherwise wait with no later drain.
    if (ready) {
      flushQueue();
      return;
    }
    // getAndSet lets only the first caller arm the trigger, and the flag is never cleared.
    if (!flushRequested.getAndSet(true)) {
      boolean isV2;
      // An absent Optional reads as false and takes the 7000 ms path; the cast requires
      // flagSupplier to be an InstanceFactory.
      isV2 = ((Boolean) ((Optional) ((InstanceFactory) flagSupplier).get()).or(Boolean.FALSE)).booleanValue();
      if (isV2) {
        var queue = Looper.getMainLooper().getQueue();
        var scheduler = new IdleScheduler(this);
        queue.addIdleHandler(scheduler);
      } else {
        var taskCallable = new TaskCallable(this, 8);
        scheduler.schedule(taskCallable, 7000L, TimeUnit.MILLISECONDS);
      }
    }
  }

  public final void markReady() {
    ready = true;
    flushQueue();
  }

  private void flushQueue() {
    Runnable r = (Runnable) pendingTasks.poll();
    while (r != null) {
      scheduler.execute(r);
      r = (Runnable) pendingTasks.poll();
    }
    return;
  }

  private void scheduleFlush() {
    var taskCallable = new TaskCallable(this, 9);
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    scheduler.schedule(taskCallable, 3000L, timeUnit);
  }

  @Override
  public final void onLowMemory() {}

  @Override
  public final void onConfigurationChanged() {}

  @Override
  public final void onTrimMemory(int level) {}
}
