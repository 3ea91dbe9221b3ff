package unnamed;

import io.grpc.stub.StreamObserver;

/**
 * Client of the on-device speech service's request channel: offline language-pack downloads,
 * feature queries and TTS model downloads are sent through it, and each answer streams back to the
 * observer passed with the request.
 */
public interface RecognitionEngine {

  /** A TTS model download request (TtsModelManager). */
  void sendRequest(ConfigMessage request, StreamObserver observer);

  /** An offline language-pack download request (OfflineLanguagePackRequester). */
  void sendDownloadRequest(ConfigMessage request, StreamObserver observer);

  /** A one-shot query, e.g. which features a language pack supports. */
  void sendSyncRequest(SyncRequestMessage request, StreamObserver observer);

  /** sendSyncRequest, under the name the TTS manager calls it by. */
  default void send(SyncRequestMessage request, StreamObserver observer) {
    sendSyncRequest(request, observer);
  }
}
