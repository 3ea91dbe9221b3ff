package unnamed;

public final class NoOpTracker extends EventTracker {
   @Override
   public final void onEvent(NoPiiString eventName) {
   }

   @Override
   public final FutureResult getAsyncResult(TrackerRequest request) {
      return CompletedFuture.EMPTY;
   }
}
