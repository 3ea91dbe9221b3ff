package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;
import java.util.Arrays;

/**
 * A recognition session on the Cloud Speech service: one bidirectional stream that first sends the
 * session's recognition config, then each block of audio, and half-closes when the session is
 * closed. Each response goes to a CloudSpeechStreamObserver, which reports it to the listener.
 */
public final class CloudSpeechSession extends SessionHandler implements SessionHandle {
  /** The recognizers are configured for 16 kHz audio (ScribeAudioEngine). */
  private static final int SAMPLE_RATE = 16_000;

  private final Channel channel;
  private final RecognizerParams params;
  private final SessionConfig2 listener;
  private CloudSpeechStreamObserver observer;
  private StreamObserver<StreamingRequest> requests;

  public CloudSpeechSession(Channel channel, RecognizerParams params, SessionConfig2 listener) {
    this.channel = channel;
    this.params = params;
    this.listener = listener;
  }

  @Override
  protected final void onInitialize(AudioConfig config, int channels) {
    observer = new CloudSpeechStreamObserver(params, listener, sessionId, this);
    requests = ClientCalls.asyncBidiStreamingCall(
        channel.newCall(CloudSpeechSessionFactory.STREAMING_RECOGNIZE, CallOptions.DEFAULT), observer);
    MessageBuilder builder = StreamingRequest.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    StreamingRequest request = (StreamingRequest) builder.instance;
    if (config != null) {
      request.config = config;
      request.bitField0 |= 1;
    }
    request.sampleRateHertz = SAMPLE_RATE;
    request.bitField0 |= 2;
    requests.onNext((StreamingRequest) builder.build());
  }

  @Override
  public final boolean isActive() {
    return observer != null && observer.open.get();
  }

  @Override
  protected final boolean onProcessAudio(byte[] audioBytes, int sampleCount) {
    if (!isActive()) {
      return false;
    }
    MessageBuilder builder = StreamingRequest.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    StreamingRequest request = (StreamingRequest) builder.instance;
    request.audioContent = Arrays.copyOf(audioBytes, sampleCount);
    request.bitField0 |= 4;
    requests.onNext((StreamingRequest) builder.build());
    return true;
  }

  @Override
  protected final void onClose() {
    if (isActive()) {
      requests.onCompleted();
    }
  }
}
