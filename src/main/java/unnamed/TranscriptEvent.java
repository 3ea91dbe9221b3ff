package unnamed;

/**
 * What a transcription update does to the transcript: the listeners (TranscriptionSink,
 * HoldTranscriptionController, TranscriptionUpdateRouter...) receive one with every update.
 */
public enum TranscriptEvent {
  TRANSCRIPT_UPDATED,
  TRANSCRIPT_FINALIZED,
  TRANSCRIPT_CLEARED
}
