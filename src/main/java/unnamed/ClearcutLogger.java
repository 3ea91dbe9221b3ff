/*
 * Sends single log events and batches of log errors through the API base. logEvent records an
 * instrumentation event, wraps the event data and callbacks in a LogRequest, passes that request
 * to execute with 2, and returns the pending task that ClientConnector.enqueue creates for it.
 * logBatch finishes at once for an empty batch. Otherwise it builds a request that runs a
 * BatchRunnable, requires only the logging feature, and is scheduled with 2.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.clearcut.internal.BatchedLogErrorParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/** Sends log events and batched log errors to the Clearcut logger service. */
public final class ClearcutLogger extends ApiBase implements LoggerApi {
  /**
   * This key is static, so every ClearcutLogger instance shares the same one.
   */
  public static final ClientKey clientKey = new ClientKey();

  public ClearcutLogger(Context context) {
    super(
        context,
        null,
        ClearcutConstants.apiKey,
        ClearcutOptions.api,
        createSettings());
  }

  /**
   * The settings come from a LooperBuilder whose dispatcher is a ClientConnector created with
   * null.
   */
  private static ApiSettings createSettings() {
    LooperBuilder builder = new LooperBuilder(0);
    builder.dispatcher = new ClientConnector(null);
    return builder.build();
  }

  public final PendingTask logEvent(
      LogEventRequest logEventData, LogCallbacks generateLogCallback) {

    Instrumentation.getInstance().recordEvent(1007, this.context);
    // The request keeps this logger, its apiHandle and the caller's callbacks, so the result can
    // reach generateLogCallback.
    LogRequest request = new LogRequest(this, logEventData, this.apiHandle, generateLogCallback);
    super.execute(2, request);
    return ClientConnector.enqueue(request);
  }

  public final void logBatch(BatchedLogErrorParcelable batchedLogRequest) {
    // An empty batch never reaches the service and is completed straight away with Status.a.
    if (batchedLogRequest.a.isEmpty()) {
      SoundEventRegistry.completeWith(Status.a);
      return;
    }

    BatchRequestBuilder requestBuilder = new BatchRequestBuilder();
    requestBuilder.runnable = new BatchRunnable(batchedLogRequest, 1);
    requestBuilder.features = new Feature[] {ClearcutFeatures.loggingFeature};
    // prepare() runs on the builder after the runnable and features are set and before build().
    requestBuilder.prepare();
    super.schedule(2, requestBuilder.build());
  }
}
