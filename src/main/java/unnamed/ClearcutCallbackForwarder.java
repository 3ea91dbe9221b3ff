package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A listener that notifies a LogRequest when a log completes.
 */
final class ClearcutCallbackForwarder extends ClearcutCallbacks {

  final LogRequest request;

  public ClearcutCallbackForwarder(LogRequest request) {
    this.request = request;
  }

  /**
   * Hands every completed log's status to the request that issued it.
   */
  @Override
  public final void onLogged(Status status) {
    request.deliverStatus(status);
  }
}
