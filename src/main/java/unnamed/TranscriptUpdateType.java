package unnamed;

/** What a transcription result does to the transcript. */
public enum TranscriptUpdateType {
  /** The text may still change. */
  TRANSCRIPT_UPDATED,
  /** The text is final. */
  TRANSCRIPT_FINALIZED,
  /** The transcript was cleared. */
  TRANSCRIPT_CLEARED,
  /** A finalized transcript was corrected after the fact. */
  FINALIZED_TRANSCRIPT_CORRECTED,
}
