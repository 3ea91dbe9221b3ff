package unnamed;

/** Shows an indicator of the transcription state. */
public interface IndicatorController {
  /** Shows or hides the indicator for the current state. */
  void updateIndicator();
}
