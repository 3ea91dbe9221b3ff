package unnamed;

/**
 * A recognizer's result formatter as the transcription screen holds it: the recognizer pool keeps
 * one per audio source (TranscriptionRequestWorker, which formats on its own thread). The screen
 * resets a formatter when its recognizer is idle and releases them all when it goes away.
 */
public abstract class SafeTranscriptionResultFormatter {

  /** Drops the finalized text and the current hypothesis. */
  public abstract void reset();

  /** Stops the formatting thread; a later request starts a new one. */
  public abstract void release();
}
