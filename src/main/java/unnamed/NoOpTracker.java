/*
 * A tracker that ignores every event and answers every async request with an already completed
 * future holding null.
 */
package unnamed;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;

public final class NoOpTracker extends EventTracker {
   @Override
   public final void onEvent(NoPiiString eventName) {
   }

   @Override
   public final ListenableFuture getAsyncResult(TrackerRequest request) {
      return Futures.immediateFuture(null);
   }
}
