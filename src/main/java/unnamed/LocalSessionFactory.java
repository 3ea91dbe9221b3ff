package unnamed;

import com.google.audio.hearing.visualization.accessibility.asr.offline.SodaRecognizerException;

/**
 * Makes the sessions that recognize speech on the device with the recognizer its AsrSettings name.
 * The on-device recognizer is not reachable in this build, so each session reports that.
 */
public final class LocalSessionFactory implements SessionFactory {
  public final SessionFactoryParams params;
  public SessionMonitor monitor;

  public LocalSessionFactory(SessionFactoryParams params) {
    this.params = params;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    return new UnavailableRecognizerSession(config,
        new SodaRecognizerException("On-device speech recognizer is not available.", 0));
  }
}
