package unnamed;

/**
 * An interface for objects which indicate when audio is active (speech is being spoken versus
 * silence).
 */
public interface VoiceActivityDetector extends BufferListener {

  /**
   * Resets the speech state of the detector.
   */
  void reset();

  /**
   * Sets the listener to be notified of state changes.
   */
  void setListener(VoiceActivityListener listener);

  /**
   * Notifies the detector when a new utterance begins.
   */
  void onNewUtterance();

  /**
   * Notifies the detector of the end of the utterance.
   */
  void flush();

  /**
   * Returns whether the voice activity detector currently reports speech.
   */
  public boolean isSpeechActive();
}
