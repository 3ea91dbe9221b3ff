package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time on the delegate, in the order they were submitted.
 */
public final class SerialExecutor implements java.util.concurrent.Executor {
  /**
   * The {@link Executor} on which tasks submitted to this SerialExecutor will be run.
   */
  final java.util.concurrent.Executor delegate;

  /**
   * Tasks are queued here until they can be run.
   */
  final java.util.Queue<java.lang.Runnable> tasks = new java.util.ArrayDeque<>();
  private final java.lang.Object lock = new java.lang.Object();

  /**
   * The {@link Runnable} (if any) which is currently executing on {@link #delegate} via {@link
   * SerialExecutor#scheduleNext}.
   */
  java.lang.Runnable active;

  public SerialExecutor(java.util.concurrent.Executor executor) {
    super();
    this.delegate = executor;
  }

  public final void scheduleNext() {
    synchronized (lock) {
      // poll returns null on an empty queue. That clears active, so the next execute starts its
      // task at once.
      active = tasks.poll();
      if (active != null) {
        delegate.execute(active);
      }
    }
  }

  @Override
  public final void execute(java.lang.Runnable command) {
    synchronized (lock) {
      tasks.add(new TaskRunnable((java.lang.Object) this, (java.lang.Object) command, 7, (byte[]) null));
      // A task is handed to the delegate only when none is active; otherwise it waits in the queue
      // for scheduleNext.
      if (active == null) {
        scheduleNext();
      }
    }
  }
}
