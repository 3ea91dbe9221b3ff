package unnamed;

/**
 * Interface allowing listening to status changes, such as speech starting and speech ending.
 */
public interface VoiceActivityListener {
  /**
   * Notify of a change between speech and silence.
   */
  void onSpeechStateChanged(boolean speechActive);

  void onReset();
}
