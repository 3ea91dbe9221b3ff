package unnamed;

import io.grpc.stub.StreamObserver;

/**
 * The observer LanguagePackRequester hands to its gRPC calls: a StreamObserver whose end of
 * stream arrives as onComplete.
 */
public interface ResultObserver extends StreamObserver {

  /** Called once the call has ended without error. */
  void onComplete();

  @Override
  default void onCompleted() {
    onComplete();
  }
}
