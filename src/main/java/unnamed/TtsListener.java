package unnamed;

/** Progress of the text TtsManager speaks (see TtsManager.addListener). */
public interface TtsListener {
  void onSpeechStarted();

  /** The engine is about to speak the characters from start to end of the text. */
  void onRangeSpoken(int start, int end);

  void onSpeechEnded();

  void onSpeechStopped();
}
