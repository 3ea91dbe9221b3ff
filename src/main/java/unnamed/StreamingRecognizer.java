package unnamed;

/**
 * A base class exposing Recognition to a client expected to push audio.
 * <ul>
 *   <li>initialize sets up the {@link StreamingRecognizer} and may only be called once.</li>
 *   <li>processAudioBytes processes the audio bytes and can be called repeatedly.</li>
 *   <li>requestCloseSession can be called after sending the last of the audio.</li>
 *   <li>isFinished can be polled to determine recognition completion.</li>
 * </ul>
 */
public abstract class StreamingRecognizer {

  public int sessionSampleRate;
  public boolean initialized = false;

  /**
   * Initialize the StreamingRecognizer (may only be called once).
   *
   * @param config A {@link AudioConfig} passed to the recognizer.
   * @param sessionSampleRate the voice session sample rate to report
   */
  public final void initialize(AudioConfig config, int overrideSampleRate, int sessionSampleRate) {
    if (this.initialized) {
      throw new IllegalStateException("Do not call initialize multiple times!");
    }
    this.sessionSampleRate = sessionSampleRate;
    onInitialize(config, overrideSampleRate);
    initialized = true;
  }

  /**
   * Request that recognition be closed.
   */
  public final void requestCloseSession() {
    if (!this.initialized) {
      throw new IllegalStateException("Do not call requestCloseSession before init()!");
    }
    onCloseSession();
  }

  protected abstract void onInitialize(AudioConfig config, int overrideSampleRate);

  protected abstract void onCloseSession();

  /**
   * Returns true once the recognizer is done recognizing.
   */
  public abstract boolean isFinished();

  /**
   * Sends audio bytes to the recognizer.
   *
   * @param bytes The byte array of audio data.
   * @param size Size of the audio data in bytes.
   */
  public final boolean processAudioBytes(byte[] bytes, int size) {
    if (!this.initialized) {
      throw new IllegalStateException("Do not call processAudioBytes before init()!");
    }
    return onProcessAudio(bytes, size);
  }

  protected abstract boolean onProcessAudio(byte[] bytes, int size);

}
