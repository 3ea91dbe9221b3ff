package unnamed;

/** Actions of the transcription controls (bottom bar and controls sheet). */
public interface ControlsListener {
  /** The transcript should be cleared. */
  void onClearRequested();

  /** The audio source went back to its default, so the default audio effects apply again. */
  void onAudioSourceReset();
}
