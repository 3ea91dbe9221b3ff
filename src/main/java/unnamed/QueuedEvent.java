package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An event of an AsyncEventQueue, handed to each of the queue's listeners when it runs. */
public final class QueuedEvent implements Runnable {
  public final AsyncEventQueue queue;
  public final ValueConsumer event;

  public QueuedEvent(AsyncEventQueue queue, ValueConsumer event) {
    this.queue = queue;
    this.event = event;
  }

  @Override
  public void run() {
    List listeners;
    synchronized (queue.listeners) {
      listeners = new ArrayList(queue.listeners);
    }
    for (Object listener : listeners) {
      event.accept(listener);
    }
  }
}
