/*
 * Base class for per-session audio handlers that enforces initialize-once and init-before-use.
 * Subclasses supply the hooks, and the final public methods check the initialized flag before they
 * delegate to them.
 */
package unnamed;

public abstract class SessionHandler {
  public int sessionId;
  public boolean initialized;

  public SessionHandler() {
    this.initialized = false;
  }

  protected abstract void onClose();

  protected abstract void onInitialize(AudioConfig config, int channels);

  public abstract boolean isActive();

  protected abstract boolean onProcessAudio(byte[] audioBytes, int sampleCount);

  public final void initialize(AudioConfig config2, int channels, int sessionId) {
    if (this.initialized) {
      throw new IllegalStateException("Do not call initialize multiple times!");
    }
    // The id is set before onInitialize so the hook can read it. initialized only becomes true if
    // onInitialize returns without throwing.
    this.sessionId = sessionId;
    this.onInitialize(config2, channels);
    this.initialized = true;
  }

  /**
   * This does not clear initialized, so processAudioBytes is still accepted after a close request.
   */
  public final void requestClose() {
    if (!this.initialized) {
      throw new IllegalStateException("Do not call requestCloseSession before init()!");
    }
    this.onClose();
  }

  public final boolean processAudioBytes(byte[] audioBytes, int sampleCount) {
    if (!this.initialized) {
      throw new IllegalStateException("Do not call processAudioBytes before init()!");
    }
    return this.onProcessAudio(audioBytes, sampleCount);
  }
}
