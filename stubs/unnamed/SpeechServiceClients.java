// Stand-ins for the outside speech services' clients: the speech service's request client (model
// downloads, language-pack and sync requests) and the on-device recognizer's startup session. Those
// services are not part of this app and are not present here.
package unnamed;

import android.content.Context;

public final class SpeechServiceClients {

    private SpeechServiceClients() {
    }

    /**
     * Opens a startup recognition session (StartupWatchdog). The on-device recognizer that loads
     * and persists the language packs is not available here, so the session has nothing to start
     * or close, and the store is never told of persisted packs.
     */
    public static RecognitionSession createSession(SessionConfigBuilder config) {
        return new RecognitionSession() {
            @Override
            public void start() {}

            @Override
            public void close() {}
        };
    }

    /**
     * The speech service's request client. The service that answers these requests is not present
     * here, so every request ends at once with UNAVAILABLE on its observer, as a request to an
     * unreachable service does.
     */
    public static RecognitionEngine createRecognitionEngine(
            Context context,
            java.util.concurrent.ScheduledExecutorService scheduledExecutor,
            java.util.concurrent.ExecutorService executor) {
        return new RecognitionEngine() {
            private void unavailable(io.grpc.stub.StreamObserver observer) {
                executor.execute(() -> observer.onError(io.grpc.Status.UNAVAILABLE
                        .withDescription("The speech service is not available.").asRuntimeException()));
            }

            @Override
            public void sendRequest(ConfigMessage request, io.grpc.stub.StreamObserver observer) {
                unavailable(observer);
            }

            @Override
            public void sendDownloadRequest(ConfigMessage request, io.grpc.stub.StreamObserver observer) {
                unavailable(observer);
            }

            @Override
            public void sendSyncRequest(SyncRequestMessage request, io.grpc.stub.StreamObserver observer) {
                unavailable(observer);
            }
        };
    }

    /** The same client under the name the TTS model manager uses. */
    public static RecognitionEngine create(
            Context context,
            java.util.concurrent.ScheduledExecutorService scheduledExecutor,
            java.util.concurrent.ExecutorService executor) {
        return createRecognitionEngine(context, scheduledExecutor, executor);
    }
}
