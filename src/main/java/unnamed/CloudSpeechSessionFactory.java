/*
 * Gives each new recognition session a CloudSpeechSession on a gRPC channel. The channel is opened
 * on the first request and reused while it stays in pendingChannel. Each session's recognizer
 * params are read from detectionSettings at that moment. If the channel can't be opened, the
 * caller gets an UnavailableRecognizerSession that carries an UNAVAILABLE status instead.
 */
package unnamed;

import com.google.common.flogger.GoogleLogger;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import java.io.IOException;
import java.time.Duration;

/**
 * Makes the sessions that recognize speech on the Cloud Speech service over a gRPC channel. The
 * channel, once opened, is kept in pendingChannel until the engine shuts it down (waiting up to
 * channelShutdownTimeout). The channel's target is the cloud_speech_target setting.
 */
public final class CloudSpeechSessionFactory implements SessionFactory {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/cloud/CloudSpeechSessionFactory");
  public static final Duration channelShutdownTimeout = Duration.ofSeconds(5L);

  /** The service's bidirectional streaming recognition method. */
  public static final MethodDescriptor<StreamingRequest, StreamingResponse> STREAMING_RECOGNIZE =
      MethodDescriptor.<StreamingRequest, StreamingResponse>newBuilder()
          .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
          .setFullMethodName(MethodDescriptor.generateFullMethodName("speech.Speech", "StreamingRecognize"))
          .setRequestMarshaller(ProtoMessageMarshaller.of(StreamingRequest.DEFAULT_INSTANCE))
          .setResponseMarshaller(ProtoMessageMarshaller.of(StreamingResponse.DEFAULT_INSTANCE))
          .build();

  public final DetectionSettings detectionSettings;
  public final CloudAccess cloudAccess;
  public SessionMonitor monitor;
  /**
   * Guarded by this object's lock in createSession.
   */
  public ManagedChannel pendingChannel;

  public CloudSpeechSessionFactory(DetectionSettings detectionSettings, CloudAccess cloudAccess) {
    this.detectionSettings = detectionSettings;
    this.cloudAccess = cloudAccess;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    ManagedChannel channel;
    // The lock makes concurrent first calls open a single channel and share it.
    synchronized (this) {
      if (pendingChannel == null) {
        try {
          // The target comes from a string resource, read each time a channel is opened.
          pendingChannel = CloudSpeechServer.channel(cloudAccess.context.getString(R.string.cloud_speech_target));
        } catch (IOException e) {
          return new UnavailableRecognizerSession(config,
              Status.UNAVAILABLE.withDescription("No channel to Cloud Speech.").withCause(e).asRuntimeException());
        }
      }
      channel = pendingChannel;
    }
    // Read for each session, so new params apply to the next session; a null value falls back to
    // the default params.
    RecognizerParams params = detectionSettings.detectorParams;
    return new CloudSpeechSession(channel, params != null ? params : RecognizerParams.DEFAULT_INSTANCE, config);
  }
}
