package unnamed;

/**
 * The engine's session factory: it combines the cloud factory with the local and the fallback
 * ones. A session goes to the cloud while the network is stable, otherwise to the local
 * recognizer. The engine's session callback is set on it after it is built.
 */
public final class SwitchableSpeechSessionFactory implements SessionFactory, DetectionAware {
  public final CloudSpeechSessionFactory speechFactory;
  public final LocalSessionFactory localFactory;
  public final FallbackSessionFactory fallbackFactory;
  public volatile SessionFactoryConfig config;
  public final SessionMonitor monitor;
  public SessionCallback callback;

  /**
   * The platform recognizer of the local sessions (the local factory's), which the startup
   * watchdog replaces (DispatchTask kind 15).
   */
  public final RecognizerState state;

  /** Holds the platform speech recognizer of a factory's sessions. */
  public static final class RecognizerState {
    public android.speech.SpeechRecognizer speechRecognizer;
  }

  /** The recognition settings of this factory's config; the default ones when none are set. */
  public final AsrSettings currentSettings() {
    AsrSettings settings = config == null ? null : config.asrSettings;
    return settings != null ? settings : AsrSettings.DEFAULT_INSTANCE;
  }

  public SwitchableSpeechSessionFactory(CloudSpeechSessionFactory speechFactory,
      LocalSessionFactory localFactory, FallbackSessionFactory fallbackFactory,
      SessionFactoryConfig config, SessionMonitor monitor) {
    this.speechFactory = speechFactory;
    this.localFactory = localFactory;
    this.state = localFactory.state;
    this.fallbackFactory = fallbackFactory;
    this.config = config;
    this.monitor = monitor;
  }

  /** New detection (endpointing) settings replace the config's; the sessions made next use them. */
  @Override
  public final void updateDetectionSettings(DetectionSettings detectionSettings) {
    ifv builder = config.D();
    builder.p();
    SessionFactoryConfig updated = (SessionFactoryConfig) builder.b;
    updated.detectionSettings = detectionSettings;
    updated.bitField |= 0x00000001;
    config = (SessionFactoryConfig) builder.m();
  }

  /** Nothing in the tree shows when the fallback factory is chosen, so no session goes to it. */
  @Override
  public final SessionHandler createSession(SessionConfig2 listener, int channels, int sessionId) {
    SessionFactory factory = this.monitor.isNetworkStable() ? this.speechFactory : this.localFactory;
    return factory.createSession(listener, channels, sessionId);
  }
}
