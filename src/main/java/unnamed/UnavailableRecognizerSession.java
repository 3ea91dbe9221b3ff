package unnamed;

/**
 * The session a factory hands back when its recognizer cannot be reached (no channel to Cloud
 * Speech): on initialize it reports its error to the
 * listener, it takes no audio and gives no result, and closing it reports the end.
 */
public final class UnavailableRecognizerSession extends SessionHandler {
  private final SessionConfig2 listener;
  private final Throwable error;

  public UnavailableRecognizerSession(SessionConfig2 listener, Throwable error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  protected final void onInitialize(AudioConfig config, int channels) {
    this.listener.onError(this.sessionId, this.error);
  }

  @Override
  public final boolean isActive() {
    // Its recognizer can't be reached, so the session never runs.
    return false;
  }

  @Override
  protected final boolean onProcessAudio(byte[] audioBytes, int sampleCount) {
    // No recognizer takes the audio, so none is consumed.
    return false;
  }

  @Override
  protected final void onClose() {
    this.listener.onSessionClosed(this.sessionId);
  }
}
