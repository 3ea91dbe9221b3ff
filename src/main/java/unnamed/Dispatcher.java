package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

/**
 * An owner of int event listeners; DispatchRunnable's default kind posts an event to them.
 */
public class Dispatcher {
  public final Events events = new Events();

  /** The listeners; each dispatched event goes to every listener in the order they were added. */
  public static final class Events {
    private final List<IntConsumer> listeners = new CopyOnWriteArrayList<>();

    public void add(IntConsumer listener) {
      listeners.add(listener);
    }

    public void remove(IntConsumer listener) {
      listeners.remove(listener);
    }

    public void dispatch(int event) {
      for (IntConsumer listener : listeners) {
        listener.accept(event);
      }
    }
  }
}
