package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Queues events and dispatches them on a single background thread. */
public class AsyncEventQueue {

  private final ServiceClient client;
  private final ExecutorService executor;
  private final Context context;
  /**
   * offer does not block: once 200 events are pending, new ones are dropped.
   */
  public final ArrayBlockingQueue pendingEvents = new ArrayBlockingQueue<>(200);
  public final ArrayList listeners;

  protected AsyncEventQueue(Context context) {
    this.context = context.getApplicationContext();
    listeners = new ArrayList();
    client = ServiceClientFactory.create(this.context);
    // A single thread dispatches events in the order they were submitted.
    executor = Executors.newSingleThreadExecutor();
  }

  /**
   * A listener that is already registered is not added again.
   */
  public final void addListener(Object listener) {
    synchronized (listeners) {
      if (listeners.contains(listener)) {
        return;
      }
      listeners.add(listener);
    }
  }

  /** Queues an event and schedules its dispatch on the background executor. */
  public final void enqueue(ValueConsumer event) {
    synchronized (listeners) {
      // A runner is submitted even when offer dropped the task.
      QueuedEvent task = new QueuedEvent(this, event);
      pendingEvents.offer(task);
      executor.submit(new TaskRunnable(this, 16));
    }
  }

  /** Returns the client's result, or null if it fails or takes longer than five seconds. */
  public final ServiceResponse getResultWithTimeout() {
    try {
      // Waits at most five seconds. Any failure or interruption returns null.
      return (ServiceResponse) CollectionUtils.getWithTimeout(client.request(), 5L, TimeUnit.SECONDS);
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      if (e instanceof InterruptedException) {
        Thread.currentThread().interrupt();
      }
      return null;
    }
  }
}
