package unnamed;

/**
 * Makes the sessions used when neither the cloud nor the local recognizer can be: the device's
 * speech recognizer named by its AsrSettings, one for all its sessions.
 */
public final class FallbackSessionFactory implements SessionFactory {
  public final SessionFactoryParams params;
  public SessionMonitor monitor;
  private final SwitchableSpeechSessionFactory.RecognizerState state =
      new SwitchableSpeechSessionFactory.RecognizerState();

  public FallbackSessionFactory(SessionFactoryParams params) {
    this.params = params;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    return new PlatformRecognizerSession(params.context, state, params.asrSettings, config);
  }
}
