package unnamed;

/**
 * Makes the sessions that recognize speech on the device with the recognizer its AsrSettings name.
 * Its sessions share one platform recognizer, which the startup watchdog replaces (through the
 * combined factory's state).
 */
public final class LocalSessionFactory implements SessionFactory {
  public final SessionFactoryParams params;
  public SessionMonitor monitor;
  public final SwitchableSpeechSessionFactory.RecognizerState state =
      new SwitchableSpeechSessionFactory.RecognizerState();

  public LocalSessionFactory(SessionFactoryParams params) {
    this.params = params;
  }

  @Override
  public final SessionHandler createSession(SessionConfig2 config, int channels, int sessionId) {
    return new PlatformRecognizerSession(params.context, state, params.asrSettings, config);
  }
}
