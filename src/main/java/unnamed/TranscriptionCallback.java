package unnamed;

/** Told about the state of the running transcription and about each of its results. */
public interface TranscriptionCallback extends TranscriptionResultListener {
  /** State 1 is transcribing; any other state means the transcript is not being shown live. */
  void onTranscriptionStateChanged(int state);

  void onTranscriptionIdle();
}
