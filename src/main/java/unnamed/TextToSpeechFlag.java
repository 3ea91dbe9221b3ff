package unnamed;

/** The text-to-speech experiment flags (TextToSpeechFlagImpl reads them from ScribeFlagStore). */
public interface TextToSpeechFlag {
  /** TextToSpeech__enable_voice_dm_model. */
  boolean isEnabled();

  /** Whether vibration feedback is on; no flag for it is defined, so it stays off. */
  default boolean enableVibrationFeedback() {
    return false;
  }
}
