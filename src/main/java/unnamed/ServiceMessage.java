package unnamed;

/**
 * A message submitted to a TaskHolder's service (BackgroundTask kind 6): it runs its payload when
 * the service gets to it, if the payload is a task.
 */
public final class ServiceMessage implements Runnable {
  public final Object payload;

  public ServiceMessage(Object payload) {
    this.payload = payload;
  }

  @Override
  public void run() {
    if (payload instanceof Runnable) {
      ((Runnable) payload).run();
    }
  }
}
