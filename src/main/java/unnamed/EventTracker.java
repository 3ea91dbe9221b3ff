package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Receives the app's named events and answers asynchronous requests about them; ExecutorFactory
 * provides one (NoOpTracker) where no tracking is configured.
 */
public abstract class EventTracker {

  /** An event with a name that carries no personal data. */
  public abstract void onEvent(NoPiiString eventName);

  /** The answer to a request, delivered when ready. */
  public abstract ListenableFuture getAsyncResult(TrackerRequest request);
}
