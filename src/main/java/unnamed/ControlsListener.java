package unnamed;

/** Actions of the transcription controls (bottom bar and controls sheet). */
public interface ControlsListener {
  /** The transcript should be cleared. */
  void onClearRequested();

  /** The audio source went back to its default, so the default audio effects apply again. */
  void onAudioSourceReset();

  /**
   * The bar's controls were dismissed (BarDispatchListener forwards it to every controls
   * listener). What a listener does then is not shown in the tree, so by default nothing.
   */
  default void dismiss() {}
}
