package unnamed;

import com.google.audio.hearing.visualization.accessibility.asr.offline.SodaRecognizerException;

/**
 * Makes the sessions used when neither the cloud nor the local recognizer can be: the device's
 * speech recognizer named by its AsrSettings. That recognizer is not reachable in this build, so
 * each session reports that.
 */
public final class FallbackSessionFactory implements SessionFactory {
  public final SessionFactoryParams params;
  public SessionMonitor monitor;

  public FallbackSessionFactory(SessionFactoryParams params) {
    this.params = params;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    return new UnavailableRecognizerSession(config,
        new SodaRecognizerException("Fallback speech recognizer is not available.", 0));
  }
}
