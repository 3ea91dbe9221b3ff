package unnamed;

/**
 * One source's recognizer as the recognizer pool holds it (RepeatingRecognitionSession): the
 * screen restarts the active ones when the audio input changes.
 */
public interface Recognizer {

  /** Whether a recognition session is running. */
  boolean isActive();

  /**
   * Ends the running session so the next audio opens a new one; with reopen false the recognizer
   * waits until recognition is started again.
   */
  void restart(boolean reopen);
}
