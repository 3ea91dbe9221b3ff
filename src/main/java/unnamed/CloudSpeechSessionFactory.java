package unnamed;

import com.google.common.flogger.GoogleLogger;
import io.grpc.ManagedChannel;
import io.grpc.Status;
import java.time.Duration;

/**
 * Makes the sessions that recognize speech on the Cloud Speech service over a gRPC channel. The
 * channel, once opened, is kept in pendingChannel until the engine shuts it down (waiting up to
 * channelShutdownTimeout). No gRPC transport is served in this build, so no channel is opened and
 * each session reports the service as unavailable.
 */
public final class CloudSpeechSessionFactory implements SessionFactory {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/asr/cloud/CloudSpeechSessionFactory");
  public static final Duration channelShutdownTimeout = Duration.ofSeconds(5L);

  public final DetectionSettings detectionSettings;
  public final CloudAccess cloudAccess;
  public SessionMonitor monitor;
  public ManagedChannel pendingChannel;

  public CloudSpeechSessionFactory(DetectionSettings detectionSettings, CloudAccess cloudAccess) {
    this.detectionSettings = detectionSettings;
    this.cloudAccess = cloudAccess;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    return new UnavailableRecognizerSession(config,
        Status.UNAVAILABLE.withDescription("The service is currently unavailable: no channel to Cloud Speech in this build.")
            .asRuntimeException());
  }
}
